/*
 * Ignores the delivered Boolean and runs the wrapped Runnable on every accept call.
 */
package app.startup.callback

import app.media.model.ValueConsumer

class RunnableConsumer<T>(
    private val runnable: Runnable,
) : ValueConsumer<Boolean?> {
    override fun accept(value: Boolean?) {
        this.runnable.run()
    }
}
