package com.tz.gg.zz.popup.entity

import android.content.Context
import androidx.room.RoomDatabase
import core.data.common.scene.battery.dao.ScenesBatteryDao
import core.text.codec.cipher.impl.TextDecoder
import lib.room.migration.SchemaMigration
import lib.sqlite.db.SqlDatabase
import lib.strings.StringDecoder

abstract class ScenesBatteryDatabase : RoomDatabase() {
    abstract fun sceneDao(): ScenesBatteryDao

    companion object Factory {
        @JvmField
        var instance: ScenesBatteryDatabase? = null

        @JvmField
        val MIGRATION_1_2 = object : SchemaMigration(1, 2) {
            override fun migrate(database: SqlDatabase) {
                database.execSql(TextDecoder.decode(byteArrayOf(), 52))
                database.execSql(StringDecoder.decode(byteArrayOf(), 219))
                database.execSql(StringDecoder.decode(byteArrayOf(), 92))
            }
        }

        init {
            // Decoded once at class load; the result is not kept
            StringDecoder.decode(byteArrayOf(), 57)
        }

        fun buildDatabase(context: Context): ScenesBatteryDatabase {
            return StringDecoder.databaseBuilder(
                context, ScenesBatteryDatabase::class.java, StringDecoder.decode(byteArrayOf(), 251)
            )
                .addMigrations(MIGRATION_1_2)
                .build()
        }
    }
}
