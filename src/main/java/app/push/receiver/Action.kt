/*
 * A single-method callback with no arguments or result, usable as a Kotlin lambda.
 */
package app.push.receiver

fun interface Action {
    fun perform()
}
