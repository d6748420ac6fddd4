/*
 * Room database with one ItemDao and a companion factory that builds it under a decoded file name.
 * The factory also upgrades version 1 to 2 with three SQL statements. buildDatabase returns a new
 * database on each call and does not set instance, so callers must keep the result if they want
 * one to share.
 */
package com.tz.gg.zz.popup.entity

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.cache.dao.ItemDao
import core.text.codec.cipher.impl.TextDecoder
import lib.strings.StringDecoder

abstract class ScenesBatteryDatabase : RoomDatabase() {
    abstract fun sceneDao(): ItemDao

    companion object Factory {
        @JvmField
        var instance: ScenesBatteryDatabase? = null

        @JvmField
        val MIGRATION_1_2 = object : Migration(1, 2) {
            // The three statements run in this order, and a failing one makes opening a version-1
            // database fail.
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(TextDecoder.decode(byteArrayOf(), 52))
                database.execSQL(StringDecoder.decode(byteArrayOf(), 219))
                database.execSQL(StringDecoder.decode(byteArrayOf(), 92))
            }
        }

        init {
            // Decoded once at class load; the result is not kept
            StringDecoder.decode(byteArrayOf(), 57)
        }

        fun buildDatabase(context: Context): ScenesBatteryDatabase {
            return Room.databaseBuilder(
                context, ScenesBatteryDatabase::class.java, StringDecoder.decode(byteArrayOf(), 251)
            )
                .addMigrations(MIGRATION_1_2)
                .build()
        }
    }
}
