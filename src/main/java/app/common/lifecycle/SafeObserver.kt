package app.common.lifecycle

import androidx.lifecycle.Observer

/** Passes each non-null value on to [observer]; a failing observer does not break the LiveData dispatch. */
class SafeObserver<T>(private val observer: Observer<T>) : Observer<T?> {
    override fun onChanged(value: T?) {
        value ?: return
        try {
            observer.onChanged(value)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
