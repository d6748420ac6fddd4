package app.coroutines.core

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatchers that the app's pages hand their blocking work to. */
object ScopeFactory {
    val io: CoroutineDispatcher get() = Dispatchers.IO

    val dispatcher: CoroutineDispatcher get() = Dispatchers.IO
}
