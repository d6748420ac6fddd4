package app.core.cache

import java.util.concurrent.Callable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A property computed once by [compute], falling back to [default] when that gives null; settable. */
open class CachedValue<T>(private val default: Callable<T>, private val compute: Callable<T?>) : ReadWriteProperty<Any?, T> {
    private var value: T? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): T =
        value ?: (compute.call() ?: default.call()).also { value = it }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        this.value = value
    }
}
