/*
 * No-op Int handler, passed as onNext in PasswordPromptTask.showConfirmDialog.
 */
package app.console.fragment

val PromptIntIgnoreLambda = object : Function1<Int, Unit> {
    override fun invoke(p1: Int) {}
}
