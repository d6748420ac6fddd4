// Stand-in for the app's hidden-string helper: decodes nothing, returns the bytes as text.
package com.tools.strings.join

object StrJoin {
    @JvmStatic
    fun buildWith(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(String(bytes, Charsets.UTF_8)).toString()

    @JvmStatic
    fun completeWith(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(String(bytes, Charsets.UTF_8)).toString()
}
