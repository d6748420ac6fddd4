/*
 * Builds an ad fragment through ARouter from a view model's link, title and optional extra, and
 * shows it for a result. If the route does not yield an AdFragment, it logs a message and returns
 * without showing anything. When the result arrives while the activity is still resumed, it opens
 * a full ad display whose status changes are reported to AdStatusLogger.
 */
package app.ad.launch

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import app.ad.dialog.AdDisplayer
import app.chat.presenter.BaseViewModel
import app.base.ui.dialog.fragment.AdFragment
import app.helper2.LogHelper
import com.alibaba.android.arouter.launcher.ARouter
import com.vellafen.api.biz.ad.AdActivity
import lib.core.result.observeResult
import oO00OO00.o0O00o.ooOo0Oo_2
import oOO0O0.o0oOoo0.o000O.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo

object AdLauncher {

    /**
     * An object's init block runs once, on first access, so this call happens before the first
     * launch.
     */
    init {
        ooOo0Oo_2.ooOooO0O(byteArrayOf(), 202)
    }

    fun launch(activity: FragmentActivity, model: BaseViewModel) {
        val arouter = ARouter.getInstance()
        val fragment = arouter.build(ooOo0Oo_2.ooOooO0O(byteArrayOf(), 126)).withString(
            ooOo0Oo_2.ooOooO0O(byteArrayOf(), 174), model.link
        ).withString(
            ooOo0Oo_2.ooOooO0O(byteArrayOf(), 253), model.title.toString()
        ).apply {
            // The extra argument is added only when non-empty, so an empty extra leaves that key
            // out of the route.
            if (model.extra.isNotEmpty()) {
                withString(ooO0o0Oo.ooO0o0Oo(byteArrayOf(), 33), model.extra)
            }
        }.navigation() as? AdFragment ?: run {
            // This branch runs when navigation() returns null or something other than an
            // AdFragment; it logs and returns, so nothing is shown.
            val tag = ooO0o0Oo.ooO0o0Oo(byteArrayOf(), 143)
            // undo the XOR chaining of the encoded bytes
            val bytes = byteArrayOf()
            var index = 42
            while (index >= 1) {
                bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                index--
            }
            bytes[0] = (105 xor bytes[0].toInt()).toByte()
            LogHelper.logInfo(tag, String(bytes, Charsets.UTF_8))
            return
        }
        val fragmentManager = activity.supportFragmentManager
        fragment.showForResult(fragmentManager, fragment.tag)
            .observeResult {
                // Results that arrive after the activity is finishing or destroyed, or while it is
                // not RESUMED, are dropped, so the ad display only starts from a visible activity.
                if ((activity.isDestroyed || activity.isFinishing)) return@observeResult
                if (activity.lifecycle.currentState != Lifecycle.State.RESUMED) return@observeResult
                // undo the XOR chaining of the encoded bytes
                val bytes = byteArrayOf()
                var index = 8
                while (index >= 1) {
                    bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                    index--
                }
                bytes[0] = (-16 xor bytes[0].toInt()).toByte()
                val context = activity
                val request = AdActivity.AdRequest(String(bytes, Charsets.UTF_8)).apply {
                    active = false
                }
                // AdStatusLogger is the consumer that receives the display's AdStatus values.
                AdDisplayer.show(context, request, true, AdStatusLogger)
            }
    }
}
