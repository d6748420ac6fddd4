/*
 * Function of one Int that ignores its argument and returns Unit.
 */
package app.console.fragment

val IntIgnoreLambda = object : Function1<Int, Unit> {
    override fun invoke(p1: Int) {}
}
