/*
 * Listener type for ServiceBridge, built as an oOOOo0Oo over a nullable String and a nullable Int.
 */
package app.version.provider

import oO00OO00.o0O00o.ooOo0Oo_2
import oo0OO00o.ooO0o0Oo.ooO0o0Oo.o0oOooOO.oOOOo0Oo

interface TrackingListener : oOOOo0Oo<String?, Int?> {
    /**
     * This companion is initialized on its first access, not with each listener, so the eight
     * calls below run once, in the order written.
     */
    companion object Defaults {
        // The decoded values are discarded; only the decoder calls run here.
        init {
            ooOo0Oo_2.ooOooO0O(byteArrayOf(), 121)
            ooOo0Oo_2.ooOooO0O(byteArrayOf(), 19)
            ooOo0Oo_2.ooOooO0O(byteArrayOf(), 221)
            ooOo0Oo_2.ooOooO0O(byteArrayOf(), 218)
            ooOo0Oo_2.ooOooO0O(byteArrayOf(), 188)
            oOO0O0.o0oOoo0.o000O.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo(byteArrayOf(), 75)
            oOO0O0.o0oOoo0.o000O.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo.ooO0o0Oo(byteArrayOf(), 231)
            ooOo0Oo_2.ooOooO0O(byteArrayOf(), 225)
        }
    }
}
