/*
 * Identity function from String to String that returns its argument unchanged.
 */
package app.console.fragment

object ActionClickListener : (String) -> String {

    override fun invoke(p1: String): String = p1
}
