/*
 * Creates an AtomicInteger that starts at the current millisecond time modulo 0xFFFF, so at 0 to
 * 65534.
 */
package app.intent

import java.util.concurrent.atomic.AtomicInteger

internal object CounterFactory : () -> AtomicInteger {
    override fun invoke(): AtomicInteger {
        val start = (System.currentTimeMillis() % 0xFFFF).toInt()
        return (AtomicInteger(start))
    }
}
