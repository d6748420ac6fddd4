package adlib.net

/** Reads a path of the junk database, which stores it reversed (its callers name the result a reversed string). */
object AdNetCodec {
    @JvmStatic
    fun decode(text: String): String = text.reversed()
}
