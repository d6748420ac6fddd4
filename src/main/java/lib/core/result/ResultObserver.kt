package lib.core.result

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

/** Runs [onResult] with each result that a page hands back through its result stream (`AdFragment.showForResult`). */
fun <T : Any> Observable<T>.observeResult(onResult: (T) -> Unit): Disposable = subscribe { onResult(it) }
