package util.ktx.text.number

/** The number in this text, or null when it holds none. */
fun String.toSafeFloat(): Float? = toFloatOrNull()
