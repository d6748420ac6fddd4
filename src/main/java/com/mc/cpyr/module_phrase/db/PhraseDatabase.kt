/*
 * Builds the Room database that provides PhraseRepository lazily, once, on first access, using the
 * application context from the base app component.
 */
package com.mc.cpyr.module_phrase.db

import androidx.room.Room
import androidx.room.RoomDatabase

import app.core.di.AppComponentHolder.baseAppComponent
import app.pages.dao.PhraseRepository
import oO00OO00.o0O00o.ooOo0Oo_2

abstract class PhraseDatabase : RoomDatabase() {


    abstract fun phraseDao(): PhraseRepository

    companion object {
        val lazyDatabase = lazy {
            baseAppComponent
                .application
                .applicationContext
                .let {
                    val builder = Room.databaseBuilder(
                        it,
                        PhraseDatabase::class.java,
                        oOO0O0.o0oOoo0.o000O.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo(byteArrayOf(), 74)
                    )
                    // The database is created from a packaged asset, may be queried on the main
                    // thread, and is dropped and recreated when a needed migration is missing.
                    builder.createFromAsset(oOO0O0.o0oOoo0.o000O.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo(byteArrayOf(), 208))
                    builder.allowMainThreadQueries()
                    builder.fallbackToDestructiveMigration()
                    val database: RoomDatabase = builder.build()
                    database as PhraseDatabase
                }
        }

        init {
            ooOo0Oo_2.ooOooO0O(byteArrayOf(), 200)
        }
    }
}
