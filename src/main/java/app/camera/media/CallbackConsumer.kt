/*
 * Adapts ValueConsumer to a Boolean callback; accept casts each value to Boolean before forwarding
 * it.
 */
package app.camera.media

import app.media.model.ValueConsumer

class CallbackConsumer<T>(@JvmField val callback: (Boolean) -> Unit) : ValueConsumer<T> {
    override fun accept(value: T){
        val result = value as Boolean
        callback(result)
    }
}
