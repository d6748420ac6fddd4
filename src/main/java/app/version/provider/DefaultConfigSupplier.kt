/*
 * Default fallbackSupplier for DisplayConfig; every call invokes o000O.oooo0O0o() again.
 */
package app.version.provider

import java.util.concurrent.Callable
import oOO0O0.ooOo0Oo.oOOOo0Oo.ooO0o0Oo.oOOOo0Oo.o0oOooOO.o000O

object DefaultConfigSupplier : Callable<o000O.oOOOo0Oo> {
    override fun call(): o000O.oOOOo0Oo = o000O.oooo0O0o()
}
