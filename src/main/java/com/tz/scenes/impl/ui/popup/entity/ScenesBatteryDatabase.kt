/*
 * Defines a Room database that exposes a BatteryDao and hands out one shared instance through its
 * companion object. getInstance builds the database under a name produced by
 * RuntimeUtils.decodeString, registers the schema 1 to 2 migration, and caches the result in
 * INSTANCE. The migration runs three SQL statements whose text is decoded at run time.
 */
package com.tz.scenes.impl.ui.popup.entity

import android.content.Context
import androidx.room.RoomDatabase
import common.base.data.db.room.battery.dao.BatteryDao
import common.strings.codec.impl.core.StringCodec
import support.schema.upgrade.SchemaMigration
import support.sqlite.db.SqlDatabase
import support.util.RuntimeUtils

abstract class ScenesBatteryDatabase : RoomDatabase() {

    abstract fun batteryDao(): BatteryDao

    companion object {
        @JvmField
        var INSTANCE: ScenesBatteryDatabase? = null

        // Builds the database on the first call and keeps it in INSTANCE
        fun getInstance(context: Context): ScenesBatteryDatabase {
            return INSTANCE ?: RuntimeUtils.newDatabaseBuilder(
                context,
                ScenesBatteryDatabase::class.java,
                RuntimeUtils.decodeString(byteArrayOf(), 203)
            ).addMigrations(migration)
                .build().also { INSTANCE = it }
        }

        @JvmField
        val migration = object : SchemaMigration(1, 2) {
            override fun migrate(db: SqlDatabase) {
                db.execSql(RuntimeUtils.decodeString(byteArrayOf(), 116))
                db.execSql(RuntimeUtils.decodeString(byteArrayOf(), 95))
                db.execSql(StringCodec.decode(byteArrayOf(), 197))
            }
        }

        init {
            StringCodec.decode(byteArrayOf(), 122)
        }
    }
}
