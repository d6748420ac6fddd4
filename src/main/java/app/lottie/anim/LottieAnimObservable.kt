/*
 * Turns one Lottie asset load into a cold Observable that emits a single LottieComposition and
 * completes, or else errors. Each subscription creates an AnimLoader, which is both the Disposable
 * handed to the observer and the Runnable that starts the load. Lottie's success and failure
 * listeners pass results on unless the loader is disposed. Disposal detaches both listeners from
 * the task.
 */
package app.lottie.anim

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieListener
import com.airbnb.lottie.LottieTask
import app.core.di.AppComponentHolder
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer

/**
 * Only anim.name is read here; it is used as the asset path.
 */
class LottieAnimObservable(val anim: LottieAnim) : Observable<LottieComposition>() {

    /**
     * Runs on every subscribe, so each subscriber starts its own load request.
     */
    override fun subscribeActual(observer: Observer<in LottieComposition>) {
        val disposable = AnimLoader(observer)
        // The Rx contract needs onSubscribe before any onNext or onError, so this comes before
        // run().
        observer.onSubscribe(disposable)
        disposable.run()
    }

    /**
     * MainThreadDisposable runs onDispose on the main thread and makes dispose idempotent;
     * isDisposed flips as soon as dispose is called.
     */
    private inner class AnimLoader internal constructor(private val observer: Observer<in LottieComposition>) : MainThreadDisposable(), Runnable {
        private val listener = object : LottieListener<LottieComposition> {
            override fun onResult(composition: LottieComposition?) {
                // A null composition is reported as an NPE error, so the stream never completes
                // empty.
                if (composition == null) {
                    if (!isDisposed) {
                        observer.onError(NullPointerException("load null anim"))
                    }
                } else {
                    if (!isDisposed) {
                        observer.onNext(composition)
                        // One item then complete, so this source acts like a Single.
                        observer.onComplete()
                    }
                }
            }
        }

        private val failureListener = object : LottieListener<Throwable> {
            override fun onResult(result: Throwable?) {
                if (!isDisposed) {
                    // A null failure is replaced with an NPE, because onError cannot take null.
                    observer.onError(result ?: NullPointerException("load null anim"))
                }
            }
        }

        /**
         * Written in run and cleared in onDispose, which may run on different threads, so the
         * field is volatile.
         */
        @Volatile
        private var task: LottieTask<LottieComposition>? = null

        override fun run() {
            task = LottieCompositionFactory.fromAsset(
                AppComponentHolder.baseAppComponent.context(),
                anim.name
            ).addListener(listener).addFailureListener(failureListener)
        }

        override fun onDispose() {
            // Removing both listeners stops the task from calling back into a disposed observer.
            task?.removeListener(listener)?.removeFailureListener(failureListener)
            task = null
        }
    }
}
