/*
 * Single-method callback told which ListFragment changed state.
 */
package app.chat.presenter

interface StateCallback {
    fun onStateChanged(fragment: ListFragment)
}
