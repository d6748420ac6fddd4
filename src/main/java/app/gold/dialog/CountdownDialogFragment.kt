/*
 * Runs a countdown dialog whose start value comes from the fragment arguments. The reward button
 * is wired to ActionViewHolder and the close button to DismissClickListener3. On activity creation
 * the dialog starts a one-second RxJava interval that feeds CountdownEndAction on the main thread,
 * and it builds a label with one enlarged character. The CompositeDisposable is created lazily and
 * disposed in onDestroyView, so ticks stop once the view is gone.
 */
package app.gold.dialog

import android.os.Bundle
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.cache.mapping.AppConfig
import app.storage.AppBootstrap
import app.gold.databinding.DialogCountdownBinding
import app.strings.codec.ByteStringDecoder
import app.strings.format.StringComposer
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import oO00OO00.o0O00o.ooOo0Oo_2
import java.util.concurrent.TimeUnit

class CountdownDialogFragment : BaseBindingDialogFragment<ViewDataBinding>() {
    companion object {
        /**
         * Runs two decode calls when the class loads and discards their return values.
         */
        init {
            ooOo0Oo_2.ooOooO0O(byteArrayOf(), 255)
            ByteStringDecoder.decode(byteArrayOf(), 61)
        }

        /**
         * Puts the given count into a new arguments bundle on the dialog.
         */
        fun newInstance(i: Int): CountdownDialogFragment {
            val bundle = Bundle()
            bundle.putInt(ooOo0Oo_2.ooOooO0O(byteArrayOf(), 65), i)
            val rewardDialogFragment = CountdownDialogFragment()
            rewardDialogFragment.arguments = bundle
            return rewardDialogFragment
        }
    }

    var seconds = 5
    private var disposable: CompositeDisposable? = null

    override fun onDestroyView() {
        super.onDestroyView()
        disposable?.dispose()
        disposable = null
    }

    override fun onBindingReleased() {}

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        AppBootstrap.logStartup()
        // Falls back to 5 when arguments is null or the key is absent.
        seconds = arguments?.getInt(ooOo0Oo_2.ooOooO0O(byteArrayOf(), 11), 5) ?: 5
        // Recreates the container after onDestroyView has set it to null.
        if (disposable == null) {
            disposable = CompositeDisposable()
        }
        disposable?.run {
            // Emits 0, 1, 2 and 3, the first one immediately and then one per second, to
            // CountdownEndAction built with 4.
            add(
                Observable.interval(0L, 1L, TimeUnit.SECONDS)
                    .take(4)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(onNext = CountdownEndAction(this@CountdownDialogFragment, 4L))
            )
        }

        (binding as DialogCountdownBinding).rewardButton.setOnClickListener(ActionViewHolder(this))
        (binding as DialogCountdownBinding).closeButton.setOnClickListener(DismissClickListener3(this))

        var text = ooOo0Oo_2.ooOooO0O(byteArrayOf(), 23) + seconds
        // With the flag off, the label is rebuilt through StringComposer using a fresh
        // StringBuilder.
        if (!AppConfig.isEnabledFlag) {
            val builder = StringBuilder()
            text = StringComposer.compose(byteArrayOf(), 37, builder, text)
        }
        val spannableString = SpannableString(text)
        // Enlarges only the character after the marker to 54 dip. Flag 33 is
        // SPAN_EXCLUSIVE_EXCLUSIVE. A marker at index 4 gives a span from 5 to 6, and a missing
        // marker (-1) gives 0 to 1, the first character.
        spannableString.indexOf(ooOo0Oo_2.ooOooO0O(byteArrayOf(), 179))
            .let {
                spannableString.setSpan(AbsoluteSizeSpan(54, true), it + 1, it + 2, 33)
            }
        (binding as DialogCountdownBinding).countdownText.text = spannableString
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewDataBinding {
        return DialogCountdownBinding.inflate(inflater, parent, false)
    }
}
