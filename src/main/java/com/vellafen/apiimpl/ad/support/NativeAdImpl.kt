/*
 * Native ad type that also observes a lifecycle. When the owner is destroyed, it writes an entry
 * through the shared ad logger. getContext always returns null, so it exposes no context.
 */
package com.vellafen.apiimpl.ad.support

import android.content.Context

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import app.ads.sdk.support.base.AdSupport
import app.ads.sdk.support.base.nativead.BaseNativeAd
import app.common.util.text.codec.StringDecoder

import shared.codec.StringCipher

class NativeAdImpl : BaseNativeAd(), LifecycleObserver {

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 23)
        }
    }

    /**
     * Called only after this object has been registered as an observer of a Lifecycle. It only
     * logs.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        return AdSupport.logger.log(
            StringCipher.decrypt(byteArrayOf(), 93),
            StringDecoder.decode(byteArrayOf(), 120)
        )
    }

    fun getContext(): Context? {
        return null
    }
}
