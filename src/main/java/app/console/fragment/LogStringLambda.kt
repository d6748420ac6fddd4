/*
 * Singleton identity function that returns the given string unchanged.
 */
package app.console.fragment

object LogStringLambda : (String) -> String {
    override fun invoke(value: String): String = value
}
