/*
 * Items are shown through two parallel lists: register appends a class and its delegate at the
 * same index, and that index is the view type, so onCreateViewHolder and onBindViewHolder both
 * find the delegate by it. Every class an item can have must be registered before the items are
 * shown.
 */
package app.widget.recycler

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemViewDelegate
import kotlin.reflect.KClass

/** A list adapter that shows each item through the delegate registered for the item's class. */
class MultiTypeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Replacing the list does not notify the adapter; the caller has to do that after assigning.
     */
    var items: List<Any> = emptyList()

    private val classes = ArrayList<Class<*>>()
    private val delegates = ArrayList<ItemViewDelegate<Any, RecyclerView.ViewHolder>>()

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> register(clazz: KClass<T>, delegate: ItemViewDelegate<*, *>) {
        classes.add(clazz.java)
        delegates.add(delegate as ItemViewDelegate<Any, RecyclerView.ViewHolder>)
    }

    /**
     * The first registered class the item is an instance of decides, so a superclass registered
     * early takes its subclasses' items; an item of no registered class gets -1.
     */
    override fun getItemViewType(position: Int): Int = classes.indexOfFirst { it.isInstance(items[position]) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        delegates[viewType].onCreateViewHolder(parent.context, parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        delegates[holder.itemViewType].onBindViewHolder(holder, items[position])

    override fun getItemCount(): Int = items.size
}
