package external.task.api

/** Background tasks: a task tells its [Callback] when it has finished. */
interface TaskRunner {
    interface Callback {
        fun onFinished()
    }
}
