package ad.manager.callback.timeout

/** Runs a status hand-over posted to the main thread. */
class FeedbackCoroutine(private val task: StatusDispatcher) : Runnable {
    override fun run() = task.accept(true)
}
