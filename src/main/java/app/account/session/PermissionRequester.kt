package app.account.session

import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import core.text.StringDecoder
import app.security.text.codec.internal.TextDecoder
import app.analytics.core.data.event.log.EventLogger
import app.analytics.core.data.storage.prefs.FeatureFlags
import app.cache.mapping.AppConfig
import app.cache.mapping.EventDispatcher
import app.onboarding.dialog.WelcomeDialog
import app.onboarding.dialog.WelcomeDialogFragment
import app.account.common.function.ValueConsumer
import oOO0O0.o0OoooO0.ooO0o0Oo.o0oOoO0
import oo0OO00o.ooO0o0Oo.ooO0o0Oo.oooo0O0o.oooo0O0o

object PermissionRequester {

    @JvmField
    var requestCount = 0

    init {
        StringDecoder.decode(byteArrayOf(), 9)
    }

    fun requestPermissions(
        activity: FragmentActivity,
        permissions: Array<out String>,
        continueRequestPermissions: ValueConsumer<Boolean>,
        finish: ValueConsumer<Boolean>
    ) {
        obtainPermissionFragment().logClickEvent(StringDecoder.decode(byteArrayOf(), 182))

        if (permissions.isEmpty()) {
            finish.accept(true)
            return
        }

        //条件满足时直接跳过
        if (AppConfig.isEnabled()
            && FeatureFlags.getBoolean(TextDecoder.decode(byteArrayOf(), 91), false)
        ) {
            EventDispatcher.log(TextDecoder.decode(byteArrayOf(), 182))
            finish.accept(true)
            return
        }

        val rxPermissions = o0oOoO0(activity)

        val inverts = mutableListOf<String>()
        var hasInvert = false
        permissions.forEach {
            val isInvert = (it == StringDecoder.decode(byteArrayOf(), 187))
            hasInvert = hasInvert || isInvert
            if (!isInvert) {
                inverts.add(it)
            }
        }

        val checkPermission = inverts.toTypedArray()
        EventDispatcher.log(TextDecoder.decode(byteArrayOf(), 194))

        if (hasInvert) {
            val requestName = rxPermissions.ooO0o0Oo(TextDecoder.decode(byteArrayOf(), 113))
            val aRetry = oo0OO00o.ooO0o0Oo.ooO0o0Oo.o0oOooOO.ooO0o0Oo {
                continueRequestPermissions.accept(true)
                requestPermissions(rxPermissions, checkPermission, finish)
            }
            val emptyConsumer = oo0OO00o.ooO0o0Oo.ooO0o0Oo.o0oOoO0.oOOOo0Oo.ooO0o0Oo.o0oOooOO
            val emptyAction = oo0OO00o.ooO0o0Oo.ooO0o0Oo.o0oOoO0.oOOOo0Oo.ooO0o0Oo.o000O
            requestName
                .o0oOoO0(emptyConsumer, emptyConsumer, aRetry, emptyAction)
                .o0oOoO0(emptyConsumer, {
                    continueRequestPermissions.accept(true)
                    requestPermissions(rxPermissions, checkPermission, finish)
                }, emptyAction, emptyAction)
                .ooOo0Oo(emptyConsumer, oo0OO00o.ooO0o0Oo.ooO0o0Oo.o0oOoO0.oOOOo0Oo.ooO0o0Oo.o0oOoO0, emptyAction)
        } else {
            continueRequestPermissions.accept(false)
            requestPermissions(rxPermissions, checkPermission, finish)
        }
    }


    private fun requestPermissions(
        rxPermissions: o0oOoO0,
        permissions: Array<out String>,
        finish: ValueConsumer<Boolean>
    ) {
        if (permissions.isEmpty()) {
            EventDispatcher.log(TextDecoder.decode(byteArrayOf(), 102))
            FeatureFlags.putBoolean(TextDecoder.decode(byteArrayOf(), 129), true)
            finish.accept(true)
            return
        }

        rxPermissions
            .ooO0o0Oo(*permissions)
            .oooo0O0o({
                EventDispatcher.log(StringDecoder.decode(byteArrayOf(), 2))
                FeatureFlags.putBoolean(StringDecoder.decode(byteArrayOf(), 96), false)
                finish.accept(false)
            }) { granted ->
                EventDispatcher.log(StringDecoder.decode(byteArrayOf(), 236))
                FeatureFlags.putBoolean(StringDecoder.decode(byteArrayOf(), 171), true)
                finish.accept(granted)
            }
    }

    fun showPermissionFragment(
        activity: FragmentActivity,
        finish: ValueConsumer<Boolean>
    ) {
        val dialog = WelcomeDialog()
        dialog.arguments = Bundle()
        val supportFragmentManager = activity.supportFragmentManager
        dialog.showForResult(supportFragmentManager, StringDecoder.decode(byteArrayOf(), 85))
            .ooOO0Oo0(oo0OO00o.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo.o000O.oOOOo0Oo.ooO0o0Oo())
            .oooo0O0o { result ->
                if (result != DialogInterface.BUTTON_POSITIVE) {
                    val fragment = WelcomeDialogFragment()
                    fragment.arguments = Bundle()
                    val fragmentManager = activity.supportFragmentManager
                    fragment.showForResult(fragmentManager, StringDecoder.decode(byteArrayOf(), 117))
                        .ooOO0Oo0(oo0OO00o.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo.o000O.oOOOo0Oo.ooO0o0Oo())
                        .oooo0O0o {
                            showPermissionFragment(activity, finish)
                        }
                } else {
                    finish.accept(true)
                }
            }
    }

    fun obtainPermissionFragment(): EventLogger.AdLogger {
        return EventLogger.obtain(TextDecoder.decode(byteArrayOf(), 11))
    }
}
