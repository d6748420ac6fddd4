/*
 * Helpers for the feed lifecycle handler: reportEvent packs an item's author, its id and a
 * caller-supplied label into a string map and sends it as one named event, while showAd builds an
 * ad request and hands it to AdDisplayer, with AdStatusListener logging each status the displayer
 * reports. Keys, tags and names are decoded at call time rather than kept as literals.
 */
package app.ad.feed.page.handler

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import app.media.model.ValueConsumer
import app.ui.pagedata.TypedItem
import app.helper2.LogHelper
import app.ad.dialog.AdDisplayer
import app.security.text.codec.impl.base.TextDecoder
import app.cache.mapping.EventDispatcher
import com.vellafen.api.biz.ad.AdActivity
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import common.text.StringDecoder

object BindingConfig {

    @JvmStatic
    fun reportEvent(o: TypedItem, s: String) {
        val map = mutableMapOf<String, String>()
        // A missing author becomes an empty string, so the map holds only non-null values.
        map[TextDecoder.decode(byteArrayOf(), 103)] = o.author ?: ""
        map[StringDecoder.decode(byteArrayOf(), 22)] = o.id
        map[StringDecoder.decode(byteArrayOf(), 150)] = s
        EventDispatcher.dispatchEvent(StringDecoder.decode(byteArrayOf(), 210), map)
    }

    /**
     * A singleton, so every showAd call passes the same listener instance; accept tolerates a null
     * status, which string concatenation renders as the text null.
     */
    object AdStatusListener : ValueConsumer<AdStatus> {
        override fun accept(value: AdStatus?) {
            val tag = TextDecoder.decode(byteArrayOf(), 107)
            // each byte is XOR-chained to the one before it; undo from the end
            val bs = ByteArray(13)
            var i1 = 12
            while (i1 >= 1) {
                val i = i1 - 1
                bs[i1] = (bs[i1].toInt() xor bs[i].toInt()).toByte()
                i1 = i
            }
            bs[0] = (bs[0].toInt() xor 128).toByte()
            LogHelper.logInfo(
                tag,
                String(bs) + StringDecoder.decode(byteArrayOf(), 108) + value
            )
        }

    }


    @JvmStatic
    fun showAd(context: Context) {
        // Only a FragmentActivity exposes the lifecycle checked below, so any other context is
        // logged and skipped.
        if (context !is FragmentActivity) {
            LogHelper.logInfo(
                TextDecoder.decode(byteArrayOf(), 48),
                StringDecoder.decode(byteArrayOf(), 14) + context + TextDecoder.decode(byteArrayOf(), 204)
            )
            return
        }
        if (context.isDestroyed || context.isFinishing) {
            return
        }
        // Showing is limited to the RESUMED state, so an activity that is started but paused gets
        // no ad.
        val state = context.lifecycle.currentState
        if (state != Lifecycle.State.RESUMED) {
            return
        }
        // each byte is XOR-chained to the one before it; undo from the end
        val bs = ByteArray(9)
        var i1 = 8
        while (i1 >= 1) {
            val i = i1 - 1
            bs[i1] = (bs[i1].toInt() xor bs[i].toInt()).toByte()
            i1 = i
        }
        bs[0] = (bs[0].toInt() xor 240).toByte()
        val options = AdActivity.AdRequest(String(bs))
        options.active = false
        AdDisplayer.show(context,
            options,
            true,
            AdStatusListener
        )
    }

    private val TAG = TextDecoder.decode(byteArrayOf(), 209)


}
