package app.storage

import com.tencent.mmkv.MMKV

class MmkvStore private constructor() {
    val mmkv: MMKV = MMKV.defaultMMKV()

    companion object {
        private val instance = lazy { MmkvStore() }

        fun getInstance() = instance.value
    }
}
