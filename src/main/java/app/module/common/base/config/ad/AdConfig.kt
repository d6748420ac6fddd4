package app.module.common.base.config.ad

/** The ad switch state: [STATE_BLOCKED] keeps the ads' start off. */
object AdConfig {
    const val STATE_BLOCKED = 1
    private var state = 0

    @JvmStatic
    fun getState(): Int = state

    @JvmStatic
    fun setState(value: Int) {
        state = value
    }

    @JvmStatic
    fun isBlocked(state: Int): Boolean = state == STATE_BLOCKED
}
