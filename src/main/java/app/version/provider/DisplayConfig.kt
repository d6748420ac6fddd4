/*
 * Bundles display settings: an enabled flag, a Size2, a Class supplier, and fallback and name
 * suppliers that default to the shared DefaultConfigSupplier and DefaultNameCallable objects.
 * Data-class equality covers all seven properties, so lambda suppliers compare by reference while
 * the default objects always match.
 */
package app.version.provider

import java.util.concurrent.Callable
import oO00OO00.o0O00o.ooOo0Oo_2
import oOO0O0.ooOo0Oo.oOOOo0Oo.ooO0o0Oo.oOOOo0Oo.o0oOooOO.o000O

data class DisplayConfig(
    val enabled: Boolean = false,
    val size: Size2,
    val classSupplier: Callable<Class<*>>,
    val fallbackSupplier: Callable<o000O.oOOOo0Oo> = DefaultConfigSupplier,
    val strict: Boolean = false,
    val logging: Boolean = false,
    val nameSupplier: Callable<String> = DefaultNameCallable,
) {
    /**
     * Each property follows a label from ooOo0Oo_2.ooOooO0O or a related call, and the whole
     * builder goes to one final call whose result is returned.
     */
    override fun toString(): String {
        val builder = StringBuilder()
            .append(oOO0O0.o0oOoo0.o000O.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo(byteArrayOf(), 26)).append(enabled)
            .append(ooOo0Oo_2.ooOooO0O(byteArrayOf(), 235)).append(size)
            .append(ooOo0Oo_2.ooOooO0O(byteArrayOf(), 51)).append(classSupplier)
            .append(ooOo0Oo_2.ooOooO0O(byteArrayOf(), 13)).append(fallbackSupplier)
            .append(ooOo0Oo_2.ooOooO0O(byteArrayOf(), 176)).append(strict)
            .append(ooOo0Oo_2.ooOooO0O(byteArrayOf(), 236))
            .append(logging).append(ooOo0Oo_2.ooOooO0O(byteArrayOf(), 55)).append(nameSupplier)
        return oOO0O0.o0oOoo0.o0oOooOO.ooO0o0Oo.ooO0o0Oo.oOooO0Oo(byteArrayOf(), 173, builder)
    }
}
