package app.remote.callbacks

import androidx.lifecycle.MutableLiveData
import app.ad.net.TrackEvent as RemoteConfig
import app.base.data.cache.CacheEntry
import app.base.data.cache.LocalStore
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import strings.codec.StringDecoder

/** The activation config in use, and its set-up: from the cache while it is fresh, else from the server. */
object Bootstrap {
    val stateLiveData = MutableLiveData<RemoteConfig>()

    /** Whether a config is in use. */
    fun isCurrentState(): Boolean = stateLiveData.value != null

    /** Hands the cached entry (an empty one when none is saved) to [ConfigLoader] on the main thread. */
    fun setUp() {
        // the key that CacheWriter saves under
        LocalStore.database.cacheDao().find(StringDecoder.decode(byteArrayOf(), 110))
            .subscribeOn(Schedulers.io())
            .defaultIfEmpty(CacheEntry("", "", 0L))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = ErrorLogger, onSuccess = ConfigLoader)
    }
}
