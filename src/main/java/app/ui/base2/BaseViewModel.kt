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
import oo0OO00o.ooO0o0Oo.ooO0o0Oo.o000O.oOOOo0Oo
import oo0OO00o.ooO0o0Oo.ooO0o0Oo.o000O.ooO0o0Oo

open class BaseViewModel : ViewModel() {

    val eventBus = ooO0o0Oo()

    val uiEvents = MutableLiveData<UiEvent>()

    fun launch(
        context: CoroutineContext = EmptyCoroutineContext,
        onCancel: ((e: Throwable) -> Unit)? = null,
        block: suspend CoroutineScope.() -> Unit
) {
    viewModelScope.launch(context) {
        try {
            uiEvents.oo0O0oo0(LoadingStartEvent)
            block()
            uiEvents.oo0O0oo0(LoadingEndEvent)
        } catch (e: Exception) {
            if (e is CancellationException) {
                onCancel?.invoke(e)
            } else {
                uiEvents.oo0O0oo0(MessageEvent(e.message))
            }
        }
    }
}

    override fun onCleared() {
        Log.i(javaClass.simpleName, oO00OO00.o0O00o.ooOo0Oo_2.ooOooO0O(byteArrayOf(), 176))
        eventBus.o000O()
    }

    fun oOOOo0Oo.emit() {
        eventBus.oOOOo0Oo(this)
    }
}
