/*
 * A Runnable whose run just calls the subclass's execute.
 */
package core.base.app.common.runtime.task

abstract class BaseTask : Runnable {
    abstract fun execute()

    override fun run() {
        execute()
    }
}
