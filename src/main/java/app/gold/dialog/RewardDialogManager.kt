/*
 * Shows an AdFragment for a result and passes each result code it emits to the caller's callback.
 * If NetworkUpdateScheduler reports it is unavailable, the manager logs an event and shows a
 * toast, and it creates no dialog task. Otherwise it wraps the show step in a Runnable and hands
 * it to a DialogHelper built from the AdHost.
 */
package app.gold.dialog

import android.app.Application
import app.base.ui.dialog.fragment.AdFragment
import app.core.di.AppComponentHolder
import app.base.kit.sdk.core.runtime.DialogHelper
import app.log.EventLogger
import app.common.codec.text.decode.StringDecoder
import app.network.sync.NetworkUpdateScheduler
import app.ui.flyanim.ToastHelper
import io.reactivex.rxjava3.kotlin.subscribeBy
import net.gandroidkuj.ujbctseasy.R
import support.live.AdHost
import androidx.fragment.app.FragmentManager as FragmentHost

class RewardDialogManager(private var appComponent: AdHost) {

    companion object {
    }

    private val application: Application = AppComponentHolder.baseAppComponent.application
    private var dialogHelper = DialogHelper(appComponent)

    fun showRewardDialog(
        fragment: AdFragment,
        fragmentManager: FragmentHost,
        tag: String,
        callback: (Int) -> Unit
    ) {
        // On this early return the callback is never called.
        if (!NetworkUpdateScheduler.isAvailable) {
            EventLogger.create(
                StringDecoder.decode(byteArrayOf(), 216)
            ).log(
                StringDecoder.decode(byteArrayOf(), 2)
            )
            val message = application.getString(R.string.lg0)
            ToastHelper.show(message)
            return
        }
        // The fragment is shown only when DialogHelper runs this task.
        dialogHelper.execute(ShowDialogTask(fragment, fragmentManager, tag, callback))
    }

    private class ShowDialogTask(
        private val fragment: AdFragment,
        private val fragmentManager: FragmentHost,
        private val tag: String,
        private val callback: (Int) -> Unit
    ) : Runnable {

        override fun run() {
            // Every result code emitted by showForResult goes to the callback.
            fragment
                .showForResult(fragmentManager, tag)
                .subscribeBy(onNext = { resultCode ->
                    callback(resultCode)
                })
        }

    }
}
