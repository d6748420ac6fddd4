/*
 * Singleton Int function that ignores its argument and does nothing.
 */
package app.console.fragment

object IndexToUnitLambda : (Int) -> Unit {
    override fun invoke(index: Int) {}
}
