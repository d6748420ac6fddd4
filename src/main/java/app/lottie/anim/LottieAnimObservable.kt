package app.lottie.anim

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieListener
import app.core.di.AppComponentHolder
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer

class LottieAnimObservable(val anim: LottieAnim) : Observable<LottieComposition>() {

    override fun subscribeActual(observer: Observer<in LottieComposition>) {
        val disposable = AnimLoader(observer)
        // onSubscribe runs before loading starts, so the observer holds the disposable before any
        // result can arrive.
        observer.onSubscribe(disposable)
        // Loading is started on the subscribing thread.
        disposable.run()
    }

    private inner class AnimLoader internal constructor(private val observer: Observer<in LottieComposition>) : MainThreadDisposable(), Runnable {
        private val listener = object : LottieListener<LottieComposition> {
            override fun onResult(composition: LottieComposition?) {
                if (composition == null) {
                    // Once disposed, a failed load is dropped silently.
                    if (!isDisposed) {
                        observer.onError(NullPointerException("load null anim"))
                    }
                } else {
                    if (!isDisposed) {
                        // Emits exactly one composition and then completes.
                        observer.onNext(composition)
                        observer.onComplete()
                    }
                }
            }
        }

        override fun run() {
            // Passes the app context and anim.name, and hands listener to the object returned.
            LottieCompositionFactory.fromAsset(
                AppComponentHolder.baseAppComponent.context(),
                anim.name
            ).addListener(listener)
        }

        override fun onDispose() {
            // no impl
        }
    }
}
