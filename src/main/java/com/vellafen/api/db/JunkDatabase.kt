/*
 * Keeps a single Room database over the file junk.db. getDatabase builds it lazily with
 * double-checked locking: it reads the volatile instance without a lock, and only when that is
 * null checks again inside synchronized and builds it, so concurrent first callers share one
 * database. JunkDatabase_Impl supplies the open helper, whose version-1 callback creates and
 * upgrades nothing, and exposes the DAO as a RecordDao bound to this database.
 */
package com.vellafen.api.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.core.di.AppComponentHolder
import app.data.dao.LogParser
import app.data.dao.RecordDao

/** The junk-path database: for each package, the cache paths that the cleaner may scan and delete ([RecordDao]). */
abstract class JunkDatabase : RoomDatabase() {
    abstract val database: LogParser

    companion object {
        @Volatile
        private var instance: JunkDatabase? = null

        @JvmStatic
        fun getDatabase(): JunkDatabase = instance ?: synchronized(this) {
            // Needs AppComponentHolder's base component in place; the app base sets it up in
            // attachBaseContext.
            instance ?: Room.databaseBuilder(AppComponentHolder.baseAppComponent.application, JunkDatabase::class.java, "junk.db")
                .build().also { instance = it }
        }
    }
}

/** Room's implementation of [JunkDatabase]; its table comes with the database file, so nothing is created here. */
class JunkDatabase_Impl : JunkDatabase() {
    /**
     * Built on first access and then reused for this database.
     */
    override val database: LogParser by lazy { RecordDao(this) }

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper =
        config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name)
                .callback(object : SupportSQLiteOpenHelper.Callback(1) {
                    override fun onCreate(db: SupportSQLiteDatabase) {}
                    override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}
                }).build()
        )

    override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this)

    override fun clearAllTables() {}
}
