/*
 * Holds a named, typed item that gets an increasing serial number from one shared counter when it
 * is built. Two items are equal when their name and type match, whatever their serial, refCount or
 * callback.
 */
package app.model.item

import java.util.concurrent.atomic.AtomicInteger

import app.common.codec.text.ByteStringDecoder

/**
 * 带名称与类型的项，每个实例创建时获得唯一序号。
 *
 * 相等性与哈希值只由名称和类型决定。
 */
class NamedItem(val name: String, val type: Int) {
    /**
     * One counter is shared by every instance and starts at 1.
     */
    companion object {
        @JvmField
        val nextId = AtomicInteger(1)
    }

    /**
     * getAndIncrement gives each construction its own serial, even on concurrent threads.
     */
    val serial: Int = nextId.getAndIncrement()

    override fun toString(): String {
        return "{$name:$type" + ByteStringDecoder.decode(byteArrayOf(), 158) + serial + ":" + hashCode() + "}"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NamedItem) return false
        return name == other.name && type == other.type
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        // For type 2 the hash is 31 * name.hashCode() + 2. This uses the same fields as equals, so
        // equal items hash alike.
        result = 31 * result + type
        return result
    }

    var refCount = 1

    var callback: Runnable? = null
}
