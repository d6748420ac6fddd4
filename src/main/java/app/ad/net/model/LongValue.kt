/*
 * Wraps a fixed Long so it can be passed wherever a Callable is expected.
 */
package app.ad.net.model

import java.util.concurrent.Callable

class LongValue<V>(val value: Long) : Callable<Long> {

    override fun call(): Long {
        return value
    }
}
