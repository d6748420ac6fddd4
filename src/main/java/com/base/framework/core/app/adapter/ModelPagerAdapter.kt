/*
 * Registers a delegate per item class, then shows the list handed over.
 */
package com.base.framework.core.app.adapter

import com.drakeet.multitype.ItemViewDelegate
import com.drakeet.multitype.MultiTypeAdapter
import kotlin.reflect.KClass

/** The template viewer's pages: one delegate per item class. */
class ModelPagerAdapter : MultiTypeAdapter() {
    fun <T : Any> addListener(clazz: KClass<T>, delegate: ItemViewDelegate<T, *>) = register(clazz.java, delegate)

    /**
     * The JVM name avoids a clash with the setter of the items property.
     */
    @JvmName("setPageItems")
    fun setItems(list: List<Any>) {
        items = list
        notifyDataSetChanged()
    }
}
