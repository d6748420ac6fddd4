/*
 * Base for holders of one mutable, nullable value, null until set.
 */
package app.state

abstract class ValueHolder<T> {
    var value: T? = null
}
