/*
 * Runs a runtime-permission flow through RxPermissions and reports the outcome through
 * ValueConsumer callbacks. The public requestPermissions filters the requested names, may first
 * request one separate permission, and then hands the rest to the private overload. That overload
 * writes a boolean to FeatureFlags before calling finish. showPermissionFragment keeps showing
 * WelcomeDialog instances until the user picks the positive button, then reports true.
 */
package app.account.session

import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import core.text.StringDecoder
import app.security.text.codec.internal.TextDecoder
import app.log.EventLogger
import base.data.source.FeatureFlags
import app.cache.mapping.AppConfig
import app.cache.mapping.EventDispatcher
import app.onboarding.dialog.WelcomeDialog
import app.media.model.ValueConsumer
import com.tbruyelle.rxpermissions3.RxPermissions as o0oOoO0
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.kotlin.subscribeBy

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
        obtainPermissionFragment().log(StringDecoder.decode(byteArrayOf(), 182))

        // An empty array counts as success without prompting and without creating an RxPermissions
        // instance.
        if (permissions.isEmpty()) {
            finish.accept(true)
            return
        }

        //条件满足时直接跳过
        if (AppConfig.isEnabledFlag
            && FeatureFlags.getBoolean(TextDecoder.decode(byteArrayOf(), 91), false)
        ) {
            EventDispatcher.log(TextDecoder.decode(byteArrayOf(), 182))
            finish.accept(true)
            return
        }

        val rxPermissions = o0oOoO0(activity)

        val inverts = mutableListOf<String>()
        var hasInvert = false
        // Every copy of one specific name is dropped from the list passed on, and hasInvert
        // records whether it appeared at all. For example, [A, X, B] with X matching gives
        // checkPermission [A, B] and hasInvert true.
        permissions.forEach {
            val isInvert = (it == StringDecoder.decode(byteArrayOf(), 187))
            hasInvert = hasInvert || isInvert
            if (!isInvert) {
                inverts.add(it)
            }
        }

        val checkPermission = inverts.toTypedArray()
        EventDispatcher.log(TextDecoder.decode(byteArrayOf(), 194))

        // A different single permission is requested first. Either completion or error of that
        // request leads on to the remaining list, with continueRequestPermissions receiving true.
        // The grant result of this first request goes to the empty consumer and is not used.
        if (hasInvert) {
            val requestName = rxPermissions.request(TextDecoder.decode(byteArrayOf(), 113))
            val aRetry = Action {
                continueRequestPermissions.accept(true)
                requestPermissions(rxPermissions, checkPermission, finish)
            }
            val emptyConsumer = Functions.emptyConsumer<Any>()
            val emptyAction = Functions.EMPTY_ACTION
            requestName
                .doOnComplete(aRetry)
                .doOnError {
                    continueRequestPermissions.accept(true)
                    requestPermissions(rxPermissions, checkPermission, finish)
                }
                .subscribe(emptyConsumer, Functions.ON_ERROR_MISSING, emptyAction)
        } else {
            // Without the separate name, continueRequestPermissions gets false and the remaining
            // list is requested at once.
            continueRequestPermissions.accept(false)
            requestPermissions(rxPermissions, checkPermission, finish)
        }
    }


    private fun requestPermissions(
        rxPermissions: o0oOoO0,
        permissions: Array<out String>,
        finish: ValueConsumer<Boolean>
    ) {
        // Reached when every requested name was the filtered one. It writes true to a FeatureFlags
        // key and reports success.
        if (permissions.isEmpty()) {
            EventDispatcher.log(TextDecoder.decode(byteArrayOf(), 102))
            FeatureFlags.putBoolean(TextDecoder.decode(byteArrayOf(), 129), true)
            finish.accept(true)
            return
        }

        // RxPermissions emits one combined Boolean for the whole array. An error writes false to a
        // FeatureFlags key and finishes with false, while an emission writes true and forwards the
        // grant result.
        rxPermissions
            .request(*permissions)
            .subscribeBy({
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
        // Any non-positive result shows a second dialog, and whatever that one returns, this
        // method runs again. So finish is only ever called with true, after a positive click.
        dialog.showForResult(supportFragmentManager, StringDecoder.decode(byteArrayOf(), 85))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { result ->
                if (result != DialogInterface.BUTTON_POSITIVE) {
                    val fragment = WelcomeDialog()
                    fragment.arguments = Bundle()
                    val fragmentManager = activity.supportFragmentManager
                    fragment.showForResult(fragmentManager, StringDecoder.decode(byteArrayOf(), 117))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy {
                            showPermissionFragment(activity, finish)
                        }
                } else {
                    finish.accept(true)
                }
            }
    }

    /**
     * Each call builds a new logger instance.
     */
    fun obtainPermissionFragment(): EventLogger.AdLogger {
        return EventLogger.create(TextDecoder.decode(byteArrayOf(), 11))
    }
}
