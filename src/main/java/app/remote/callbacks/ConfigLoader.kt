package app.remote.callbacks

import android.provider.Settings

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy

import kotlin.math.abs

import json.support.parse.JsonParser

import strings.codec.StringDecoder

import app.base.common.support.di.holder.ComponentHolder
import app.base.common.support.storage.cache.CacheEntry
import app.base.common.support.util.log.Logger
import app.device.identity.provider.DeviceIdProvider
import app.proxy.core.remote.AppInfo
import app.proxy.core.remote.api.ApiClient
import app.proxy.core.remote.api.RemoteConfig
import app.ad.net.RequestSigner
import app.text.codec.runtime.strings.StringCipher

object ConfigLoader : (CacheEntry) -> Unit {
    override fun invoke(
        entry: CacheEntry
    ) {
        // A non-empty cached entry younger than five hours is used instead of a request.
        if (entry.key.isNotEmpty() &&
            abs(System.currentTimeMillis() - entry.timestamp) < 18000000L
        ) {
            val data = JsonParser.parse(entry.value, RemoteConfig::class.java)
            with(Bootstrap) {
                synchronized(this) {
                    stateLiveData.setValue(data)
                }
            }
        } else {
            with(Bootstrap) {
                ApiClient.configService.fetchActive(
                    RequestSigner.sign(
                        mapOf(
                            StringDecoder.decode(byteArrayOf(), 51) to AppInfo.state,
                            StringCipher.decode(byteArrayOf(), 37) to AppInfo.channel(),
                            StringCipher.decode(byteArrayOf(), 246) to StringDecoder.decode(byteArrayOf(), 250),
                            StringDecoder.decode(byteArrayOf(), 195) to System.currentTimeMillis().toString(),
                            StringCipher.decode(byteArrayOf(), 44) to AppInfo.versionName(),
                            StringDecoder.decode(byteArrayOf(), 136) to AppInfo.packageName(),
                            StringCipher.decode(byteArrayOf(), 193) to DeviceIdProvider.get().id,
                            StringCipher.decode(byteArrayOf(), 64) to ComponentHolder.baseAppComponent.context()
                                .run {
                                    Settings.Secure.getString(contentResolver, StringDecoder.decode(byteArrayOf(), 117))
                                }
                        )
                     ).also {
                        Logger.log(
                            StringCipher.decode(byteArrayOf(), 151),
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
