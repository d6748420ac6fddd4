/*
 * Wraps a plain (position, item) lambda as a ClassSelector over Any, passing both arguments
 * through unchanged.
 */
package app.adapter

class DelegateClassSelector(private val selector: (Int, Any) -> Class<out ItemViewDelegate<Any, *>>) :
    ClassSelector<Any> {

    override fun selectClass(
        position: Int,
        item: Any
    ): Class<out ItemViewDelegate<Any, *>> {
        return selector.invoke(position, item)
    }
}
