/*
 * Runs a suspending block. Any Throwable it throws, cancellation included, is printed and not
 * rethrown.
 */
package app.network.client

suspend fun launchScopeBlock(block: suspend () -> Unit) {
    try {
        block()
    } catch (e: Throwable) {
        e.printStackTrace()
    }
}
