package app.coroutines.core

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The app's coroutine dispatchers: a scope on the main thread and the IO dispatcher. */
object DispatcherProvider {
    @JvmField
    val main: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    @JvmField
    val io: CoroutineDispatcher = Dispatchers.IO
}
