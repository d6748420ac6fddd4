package app.decimal.config

/** The first rate fetch's callback: the value comes in through [RateChangeHandler]. */
object InstanceInit : (Any) -> Unit {
    override fun invoke(value: Any) {}
}
