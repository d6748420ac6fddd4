/*
 * Keeps registered types in list order and looks them up by index or by class.
 */
package app.adapter

import com.drakeet.multitype.Type

open class TypePool(size: Int = 0, val types: MutableList<Type<*>> = ArrayList(size)) :
    TypeRegistry {

    @Suppress("UNCHECKED_CAST")
    override fun <T> getType(index: Int): Type<T> {
        return types[index] as Type<T>
    }

    override fun <T> register(type: Type<T>) {
        types.add(type)
    }

    /**
     * Exact class matches win over supertype matches: with [Any, String] registered,
     * indexOf(String) gives 1, indexOf(Integer) gives 0 through Any, and a class with no match
     * gives -1.
     */
    override fun indexOf(clazz: Class<*>): Int {
        var index = types.indexOfFirst { it.clazz == clazz }
        if (index == -1) {
            index = types.indexOfFirst { it.clazz.isAssignableFrom(clazz) }
        }
        return index
    }

    override fun unregister(clazz: Class<*>): Boolean {
        return types.removeAll { it.clazz == clazz }
    }
}
