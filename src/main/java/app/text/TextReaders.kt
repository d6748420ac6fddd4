// Stand-in for the app's hidden-string helper: decodes nothing, returns the bytes as text.
package app.text

object TextReaders {
    object Readers {
        object ByteArrayTextReaderC {
            @JvmStatic
            fun decodeTo(bytes: ByteArray, key: Int, builder: StringBuilder): String =
                builder.append(String(bytes, Charsets.UTF_8)).toString()
        }
    }
}
