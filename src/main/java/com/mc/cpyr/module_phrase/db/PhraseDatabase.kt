package com.mc.cpyr.module_phrase.db

import androidx.room.RoomDatabase

import com.base.common.core.di.provider.baseAppComponent
import app.pages.dao.PhraseRepository
import oO00OO00.o0O00o.ooOo0Oo_2

abstract class PhraseDatabase : RoomDatabase() {


    abstract fun phraseDao(): PhraseRepository

    companion object {
        val lazyDatabase = lazy {
            baseAppComponent
                .application()
                .applicationContext
                .let {
                    val builder = ooOo0Oo_2.o0O0OOOO(
                        it,
                        PhraseDatabase::class.java,
                        oOO0O0.o0oOoo0.o000O.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo(byteArrayOf(), 74)
                    )
                    builder.oo0OO00o = oOO0O0.o0oOoo0.o000O.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo(byteArrayOf(), 208)
                    builder.o0oOoo0 = true
                    builder.o000O()
                    val database: RoomDatabase = builder.oOOOo0Oo()
                    database as PhraseDatabase
                }
        }

        init {
            ooOo0Oo_2.ooOooO0O(byteArrayOf(), 200)
        }
    }
}
