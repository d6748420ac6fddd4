package app.restart

/** A switch of the app that is off unless something turns it on. */
object Flags {
    @JvmStatic
    var enabled = false

    fun isEnabledDefaultFalse(): Boolean = enabled
}
