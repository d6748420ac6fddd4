/*
 * Callable whose call() always returns the Int passed to its constructor.
 */
package app.ad.net.model

import java.util.concurrent.Callable

/**
 * 返回固定值的 Callable
 */
class ConstantCallable<V>(@JvmField val value: Int) : Callable<Int> {
    override fun call(): Int = value
}
