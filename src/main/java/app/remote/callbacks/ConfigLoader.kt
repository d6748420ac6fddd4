/*
 * Decides where the remote config comes from for a given cache entry. A fresh entry is parsed from
 * its JSON and pushed straight into Bootstrap's state LiveData. Otherwise a signed request is sent
 * through the API service, carrying app, channel, version, package, device and timestamp
 * parameters. The response stream is unwrapped by ResponseUnwrapper, moved to the main thread and
 * handed to CacheWriter, while ErrorLogger takes any failure. Both paths end by setting the same
 * LiveData under a lock on Bootstrap.
 */
package app.remote.callbacks

import android.provider.Settings

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy

import kotlin.math.abs


import strings.codec.StringDecoder

import app.ad.net.JsonUtils
import app.ad.net.SessionManager
import app.ad.net.TrackEvent as RemoteConfig
import app.base.data.cache.CacheEntry
import app.cache.mapping.AppProxy
import app.core.di.AppComponentHolder as ComponentHolder
import app.log.EventLogger
import app.ad.net.RequestSigner
import app.text.codec.runtime.strings.StringCipher

object ConfigLoader : (CacheEntry) -> Unit {
    override fun invoke(
        entry: CacheEntry
    ) {
        // A non-empty cached entry younger than five hours is used instead of a request.
        if (entry.name.isNotEmpty() &&
            abs(System.currentTimeMillis() - entry.updatedAt) < 18000000L
        ) {
            // abs lets a future timestamp count as fresh too: an updatedAt one hour ahead gives a
            // gap of 3600000, which is under 18000000 (5 × 3600 × 1000), so that entry is still
            // used.
            val data = JsonUtils.fromJson(entry.json, RemoteConfig::class.java)
            with(Bootstrap) {
                synchronized(this) {
                    stateLiveData.setValue(data)
                }
            }
        } else {
            with(Bootstrap) {
                SessionManager.apiService.fetchActive(
                    RequestSigner.sign(
                        mutableListOf(
                            StringDecoder.decode(byteArrayOf(), 51) to AppProxy.appId,
                            StringCipher.decode(byteArrayOf(), 37) to AppProxy.channel,
                            StringCipher.decode(byteArrayOf(), 246) to StringDecoder.decode(byteArrayOf(), 250),
                            StringDecoder.decode(byteArrayOf(), 195) to System.currentTimeMillis().toString(),
                            StringCipher.decode(byteArrayOf(), 44) to AppProxy.version,
                            StringDecoder.decode(byteArrayOf(), 136) to AppProxy.appComponent.packageName,
                            StringCipher.decode(byteArrayOf(), 193) to AppProxy.deviceId,
                            StringCipher.decode(byteArrayOf(), 64) to ComponentHolder.baseAppComponent.context()
                                .run {
                                    // The setting is read through the content resolver of the app
                                    // context.
                                    Settings.Secure.getString(contentResolver, StringDecoder.decode(byteArrayOf(), 117))
                                }
                        )
                     ).also {
                        // also logs the signed parameters and then passes them on unchanged as the
                        // request argument.
                        EventLogger.create(StringCipher.decode(byteArrayOf(), 151)).log(
                            StringDecoder.decode(byteArrayOf(), 25) +
                                    it
                        )
                    }
                )
                .map(ResponseUnwrapper)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = ErrorLogger, onNext = CacheWriter)
            }
        }
    }
}
