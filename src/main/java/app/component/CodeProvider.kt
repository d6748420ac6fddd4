/*
 * Declares four integer accessors that every AppComponent must also supply.
 */
package app.component

interface CodeProvider {
    fun getStatusCode(): Int
    fun getErrorCode(): Int
    fun getRetryCount(): Int
    fun getPriority(): Int
}
