/*
 * Increments the counter cached under AppStartup.lookupKey, awaiting both the read and the write.
 */
package app.cache.store

suspend fun delayedStart(forceZero: Boolean) {

    // forceZero skips the read, so the stored value becomes 1.
    val current = if (forceZero) 0 else {
        CoroutineUtils.await(
            AppServices.cache()
                .get(
                    AppStartup.lookupKey,
                    0
                )
        )
    }

    val next = current + 1

    CoroutineUtils.await(
        AppServices.cache()
            .put(
                AppStartup.lookupKey,
                next
            )
    )
}
