/*
 * LoadingState sets or clears an ObservableBoolean; LoadingTransformer sets it on subscription and
 * clears it when the stream ends.
 */
package app.base.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.ObservableTransformer

/** A page's loading state: [loading] is set while a load composed with [LoadingTransformer] runs. */
class LoadingViewModel : ViewModel() {

    val loading = ObservableBoolean()

    class LoadingState(private val loading: ObservableBoolean) {
        fun start() = loading.set(true)
        fun stop() = loading.set(false)
    }

    class LoadingTransformer<T : Any>(private val state: LoadingState) : ObservableTransformer<T, T> {
        /**
         * doFinally clears the flag on completion, error or disposal alike, so a cancelled load
         * does not leave it set.
         */
        override fun apply(upstream: Observable<T>): ObservableSource<T> =
            upstream.doOnSubscribe { state.start() }.doFinally { state.stop() }
    }
}
