/*
 * Fans a fetched remote config out to three places: a string file (text as is, other objects as
 * JSON), an asynchronous cache-repository save that reports to ErrorLogger or SessionClearer, and
 * Bootstrap's state LiveData.
 */
package app.remote.callbacks

import io.reactivex.rxjava3.kotlin.subscribeBy

import strings.codec.StringDecoder

import app.base.common.support.storage.cache.CacheRepository
import app.ad.net.JsonUtils
import app.ad.net.TrackEvent as RemoteConfig
import app.ad.net.putStringFile
import app.text.codec.runtime.strings.StringCipher

object CacheWriter : (RemoteConfig) -> Unit {
    override fun invoke(data: RemoteConfig) {
        run {
            val key = StringCipher.decode(byteArrayOf(), 124)
            val obj: Any = data

            // Text is stored as it is, anything else as JSON.
            putStringFile(key, when (obj) {
                    is CharSequence -> obj.toString()
                    else -> JsonUtils.gson().toJson(obj)
            })
        }
        CacheRepository.instance().save(StringDecoder.decode(byteArrayOf(), 110), data)
            .subscribeBy(onError = ErrorLogger, onSuccess = SessionClearer)
        // This is the same Bootstrap monitor that ConfigLoader locks. setValue must run on the
        // main thread, and ConfigLoader meets that by calling this only after
        // observeOn(mainThread).
        synchronized(Bootstrap) {
            Bootstrap.stateLiveData.setValue(data)
        }
    }
}
