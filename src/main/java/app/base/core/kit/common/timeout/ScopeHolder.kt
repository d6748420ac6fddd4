package app.base.core.kit.common.timeout

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Timeouts in a coroutine scope: the task runs after the delay unless its flag was marked done first. */
class ScopeHolder(private val scope: CoroutineScope) {

    class LoadFlag {
        val done = AtomicBoolean(false)
    }

    fun timeout(millis: Long, task: Runnable): LoadFlag {
        val flag = LoadFlag()
        scope.launch {
            delay(millis)
            if (flag.done.compareAndSet(false, true)) task.run()
        }
        return flag
    }
}
