package app.ad.net

// Serialized-name tables of the config's short keys. Their entries are hidden strings, stripped in this
// tree, so no key is found and fields keep their own names.
object ConfigKeys {
    fun lookup(key: String): String? = null
}

object ConfigBootstrap {
    fun lookup(key: String): String? = null
}

object ConfigFallback {
    fun lookup(key: String): String? = null
}
