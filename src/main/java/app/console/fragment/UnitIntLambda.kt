/*
 * Singleton Int consumer whose invoke discards the value.
 */
package app.console.fragment

object UnitIntLambda : (Int) -> Unit {
    override fun invoke(value: Int) {}
}
