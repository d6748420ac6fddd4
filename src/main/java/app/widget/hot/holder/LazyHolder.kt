/*
 * Keeps one LazyHolder, created on first read of lazyInstance.value.
 */
package app.widget.hot.holder

class LazyHolder {
    companion object Token {
        val lazyInstance = lazy { LazyHolder() }
    }
}
