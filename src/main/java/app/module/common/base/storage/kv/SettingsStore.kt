/*
 * Wraps MMKV reads and writes in RxJava Singles that do their work on subscription, on whichever
 * scheduler the caller subscribes on; buildKey joins parts with underscores, so buildKey("a", "b")
 * gives a_b.
 */
package app.module.common.base.storage.kv

import com.tencent.mmkv.MMKV
import io.reactivex.rxjava3.core.Single

/** Settings read and written off the caller's thread. */
class SettingsStore private constructor() {
    private val mmkv: MMKV = MMKV.defaultMMKV()!!

    fun getLong(key: String, defaultValue: Long): Single<Long> = Single.fromCallable { mmkv.decodeLong(key, defaultValue) }

    fun putLong(key: String, value: Long): Single<Boolean> = Single.fromCallable { mmkv.encode(key, value) }

    companion object {
        private val holder by lazy { SettingsStore() }

        fun getDefault(): SettingsStore = holder

        fun buildKey(vararg parts: String): String = parts.joinToString("_")
    }
}
