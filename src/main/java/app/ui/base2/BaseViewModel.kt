/*
 * Provides view models with a coroutine launcher that reports loading and errors as UiEvent values
 * on uiEvents. The fragment side reads these through EventObserver. It also gathers RxJava
 * subscriptions registered with emit and disposes all of them when the view model is cleared.
 */
package app.ui.base2

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

open class BaseViewModel : ViewModel() {

    val eventBus = CompositeDisposable()

    val uiEvents = MutableLiveData<UiEvent>()

    fun launch(
        context: CoroutineContext = EmptyCoroutineContext,
        onCancel: ((e: Throwable) -> Unit)? = null,
        block: suspend CoroutineScope.() -> Unit
) {
    // Runs on viewModelScope, so the coroutine is cancelled when the view model is cleared.
    viewModelScope.launch(context) {
        try {
            uiEvents.postValue(LoadingStartEvent)
            block()
            // LiveData postValue keeps only the latest pending value, so if the block finishes
            // before the main thread runs, observers may see only LoadingEndEvent.
            uiEvents.postValue(LoadingEndEvent)
        } catch (e: Exception) {
            // On cancellation the loading state is closed and onCancel is told, but no message is
            // posted. Any other exception posts its message and no LoadingEndEvent.
            if (e is CancellationException) {
                uiEvents.postValue(LoadingEndEvent)
                onCancel?.invoke(e)
            } else {
                uiEvents.postValue(MessageEvent(e.message))
            }
        }
    }
}

    override fun onCleared() {
        Log.i(javaClass.simpleName, oO00OO00.o0O00o.ooOo0Oo_2.ooOooO0O(byteArrayOf(), 176))
        eventBus.dispose()
    }

    /**
     * Registers the subscription with eventBus so that onCleared disposes it.
     */
    fun Disposable.emit() {
        eventBus.add(this)
    }
}
