/*
 * Holds one process-wide AppComponent. setComponent stores only the first one and returns false
 * for every later call.
 */
package app.component

import java.util.concurrent.atomic.AtomicReference

object ComponentHolder {
    @JvmField
    val component = AtomicReference<AppComponent>()

    @JvmStatic
    fun setComponent(c: AppComponent): Boolean {
        return component.compareAndSet(null, c)
    }
}
