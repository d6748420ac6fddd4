/*
 * A function that accepts any integer and does nothing with it.
 */
package app.ui.pagelist

/**
 * 忽略传入值的空操作
 */
object IntConsumerNoOp : (Int) -> Unit {
    override fun invoke(t: Int) {
    }
}
