/*
 * Ties a manager to a lifecycle owner. On construction it seeds the shared loginState LiveData
 * from a boolean stored in the default MMKV instance and registers itself as a lifecycle observer.
 * At ON_DESTROY it logs an event and removes itself from ManagerRegistry's listeners.
 */
package com.mc.cpyr.wxsdk

import android.content.Context
import androidx.lifecycle.Lifecycle
import com.tencent.mmkv.MMKV
import app.core.di.AppComponentHolder
import app.base.kit.sdk.core.runtime.DialogHelper as BaseDialogFragment
import app.log.EventLogger
import common.crypto.strings.codec.impl.StringDecoder
import common.module.shared.wx.registry.ManagerRegistry
import java.lang.ref.WeakReference
import androidx.lifecycle.OnLifecycleEvent as OooOo
import androidx.lifecycle.LifecycleOwner as o0O0O00_2
import androidx.lifecycle.MutableLiveData as o0OoooO0
import androidx.lifecycle.LifecycleObserver as ooO0oOo_2
import text.cipher.StringCipher

class WXManager(
    context: Context,
    lifecycleOwner: o0O0O00_2
) : ooO0oOo_2 {

    /**
     * This is lazy because lifecycleOwner is assigned only in init, after the property
     * initializers have run.
     */
    private val baseDialogFragment: Lazy<BaseDialogFragment> =
        lazy { BaseDialogFragment(this@WXManager.lifecycleOwner) }
    private val wxApiComponent = lazy { AppComponentHolder.baseAppComponent.wxApiComponent() }
    private val storage: MMKV = MMKV.defaultMMKV()
    lateinit var lifecycleOwner: o0O0O00_2

    init {
        WeakReference(context)
        this.lifecycleOwner = lifecycleOwner
        // postValue delivers the value on the main thread later, so observers see it
        // asynchronously; an absent key gives false.
        loginState.postValue(storage.decodeBool(StringDecoder.decode(byteArrayOf(), 56), false))
        lifecycleOwner.lifecycle.addObserver(this)
    }

    @OooOo(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        EventLogger.create(StringDecoder.decode(byteArrayOf(), 203)).log(StringCipher.decode(byteArrayOf(), 222))

        // Drop this manager from the shared registry under its lock
        val registry = ManagerRegistry.instance
        synchronized(registry) {
            registry.listeners.remove(this)
        }
    }

    companion object {
        /**
         * One instance is shared by every WXManager, so each construction overwrites the last
         * posted state.
         */
        val loginState = o0OoooO0<Boolean>()

        init {
            StringDecoder.decode(byteArrayOf(), 46)
            StringDecoder.decode(byteArrayOf(), 188)
        }
    }
}
