package app.adapter

open class TypePool(size: Int = 0, val types: MutableList<AdConfigHolder<*>> = ArrayList(size)) :
    TypeRegistry {

    @Suppress("UNCHECKED_CAST")
    override fun <T> getType(index: Int): AdConfigHolder<T> {
        return types[index] as AdConfigHolder<T>
    }

    override fun <T> register(type: AdConfigHolder<T>) {
        types.add(type)
    }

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
