package app.screen.feedback

/** Names the content SDK's setting for the news config's prefix (the prefix itself names it). */
class FeedbackCoroutine {
    fun resolve(prefix: String): String = prefix
}
