/*
 * Declares a single complete() callback that takes no arguments and returns nothing.
 */
package app.util

interface Completable {
    fun complete()
}
