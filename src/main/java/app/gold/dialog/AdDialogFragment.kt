/*
 * Shows a dialog anchored to the top of the screen that loads an ad into its container and reports
 * events through EventDispatcher. Its close view stays hidden until a four-tick, one-second
 * countdown reaches its last tick. The subscription lives in a CompositeDisposable from
 * onActivityCreated until onDestroyView. The close and cancel views each report their own event,
 * set result -2 and dismiss.
 */
package app.gold.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import java.util.concurrent.TimeUnit

import app.cache.mapping.EventDispatcher
import app.ad.interstitial.AdHelper
import app.gold.common.ui.databinding.DialogBinding

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

import oO00OO00.o0O00o.ooOo0Oo_2

import oOO0O0.o0oOoo0.o000O.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo

class AdDialogFragment : BaseBindingDialogFragment<DialogBinding>() {

    /**
     * Null outside the view's lifetime, so each new view gets a fresh container through the elvis
     * check below.
     */
    private var disposable: CompositeDisposable? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val closeDelaySeconds = 4L
        binding.closeView.visibility = View.GONE

        disposable = disposable ?: CompositeDisposable()
        // Ticks arrive at 0, 1, 2 and 3 seconds, and take stops after four; elapsed + 1 reaches 4
        // on the tick at 3, so the close view appears about three seconds in.
        disposable?.add(Observable.interval(0, 1, TimeUnit.SECONDS).take(closeDelaySeconds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = { elapsed ->
                    // the close button shows up once the countdown has run out
                    if (elapsed + 1 >= closeDelaySeconds) binding.closeView.visibility = View.VISIBLE
                }))

        // Reported once per view creation, before the ad load starts.
        EventDispatcher.dispatchEvent(ooO0o0Oo.ooO0o0Oo(byteArrayOf(), 180), mapOf(ooO0o0Oo.ooO0o0Oo(byteArrayOf(), 84) to ooO0o0Oo.ooO0o0Oo(byteArrayOf(), 58)))

        AdHelper.loadAd(ooOo0Oo_2.ooOooO0O(byteArrayOf(), 122), binding.adContainer, this) {
            // fourth AdStatus state
            if (it.ordinal == 3) {
                // No event is sent for any other status.
                EventDispatcher.dispatchEvent(ooOo0Oo_2.ooOooO0O(byteArrayOf(), 56), mapOf(ooO0o0Oo.ooO0o0Oo(byteArrayOf(), 201) to ooOo0Oo_2.ooOooO0O(byteArrayOf(), 250)))
            }
        }
        binding.closeView.setOnClickListener {
            EventDispatcher.dispatchEvent(ooOo0Oo_2.ooOooO0O(byteArrayOf(), 22), mapOf(ooOo0Oo_2.ooOooO0O(byteArrayOf(), 6) to ooOo0Oo_2.ooOooO0O(byteArrayOf(), 89)))
            setResult(-2)
            // dismissAllowingStateLoss lets the dismiss go through even after the state has been
            // saved.
            dismissAllowingStateLoss()
        }
        binding.cancelView.setOnClickListener {
            EventDispatcher.dispatchEvent(ooO0o0Oo.ooO0o0Oo(byteArrayOf(), 141), mapOf(ooOo0Oo_2.ooOooO0O(byteArrayOf(), 27) to ooOo0Oo_2.ooOooO0O(byteArrayOf(), 237)))
            setResult(-2)
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops pending ticks so they never touch the binding of a destroyed view.
        disposable?.clear()
        disposable = null
    }

    override fun onStart() {
        super.onStart()
        // Applied on every start, once the dialog window exists, to anchor it at the top.
        dialog?.window?.attributes?.gravity = Gravity.TOP
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): DialogBinding = DialogBinding.inflate(inflater, parent, false)
    override fun onBindingReleased() {}

    companion object {
        init {
            // the decoded value is not used
            ooOo0Oo_2.ooOooO0O(byteArrayOf(), 218)
        }
    }
}
