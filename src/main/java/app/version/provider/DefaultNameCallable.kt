/*
 * Default nameSupplier for DisplayConfig, returning a String from a fixed static call.
 */
package app.version.provider

import java.util.concurrent.Callable

object DefaultNameCallable : Callable<String> {
    override fun call(): String = oOO0O0.o0oOoo0.o000O.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo(byteArrayOf(), 217)
}
