package app.push.receiver

internal fun interface Action {
    fun perform()
}
