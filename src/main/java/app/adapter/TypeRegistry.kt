package app.adapter

import com.drakeet.multitype.Type

/** The registered item types of a list adapter. */
interface TypeRegistry {
    fun <T> getType(index: Int): Type<T>
    fun <T> register(type: Type<T>)
    fun indexOf(clazz: Class<*>): Int
    fun unregister(clazz: Class<*>): Boolean
}
