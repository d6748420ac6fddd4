// Stand-in for the app's hidden-string helper: decodes nothing, returns the bytes as text.
package com.guard.text.cipher.impl

object StringCipher {
    @JvmStatic
    fun decrypt(bytes: ByteArray, vararg args: Any?): String = String(bytes, Charsets.UTF_8)
}
