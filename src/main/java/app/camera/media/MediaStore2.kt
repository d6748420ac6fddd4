/*
 * Lazily created singleton whose kv field holds the default MMKV store; getInstance creates it on
 * first call.
 */
package app.camera.media

import com.tencent.mmkv.MMKV

class MediaStore2 {

    companion object {
        val lazyInstance = lazy { MediaStore2() }
        fun getInstance(): MediaStore2 {
            return MediaStore2.lazyInstance.value
        }

    }

    val kv = MMKV.defaultMMKV()!!
}
