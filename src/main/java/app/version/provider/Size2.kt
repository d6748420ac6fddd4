/*
 * Holds an integer width and height; toString interleaves them with labels and returns the result
 * of one final call on the builder.
 */
package app.version.provider

import oO00OO00.o0O00o.ooOo0Oo_2

data class Size2(val width: Int, val height: Int) {
    override fun toString(): String {
        val builder = StringBuilder()
            .append(ooOo0Oo_2.ooOooO0O(byteArrayOf(), 85)).append(width).append(ooOo0Oo_2.ooOooO0O(byteArrayOf(), 33))
            .append(height)
        return oOO0O0.o0oOoo0.o0oOooOO.ooO0o0Oo.ooO0o0Oo.oOooO0Oo(byteArrayOf(), 236, builder)
    }
}
