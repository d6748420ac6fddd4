// Stand-in for the app's hidden-string helper: decodes nothing, returns the bytes as text.
package com.protect.text.strings

object ByteArrayTextReaderC {
    @JvmStatic
    fun appendChar(value: Any?, c: Char): StringBuilder = StringBuilder().append(value).append(c)

    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(String(bytes, Charsets.UTF_8)).toString()
}
