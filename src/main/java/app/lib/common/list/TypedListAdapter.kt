/*
 * Keeps item classes and their delegates in two parallel lists, so a class's registration index is
 * its view type: getItemViewType finds the first class the item is an instance of, and create and
 * bind use that index to pick the delegate.
 */
package app.lib.common.list

import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemViewDelegate
import kotlin.reflect.KClass

/**
 * A list adapter that shows each item through the delegate registered for the item's class; its list is handed over
 * through [listAdapter] (`submitList`), which works out what changed.
 */
class TypedListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val classes = ArrayList<Class<*>>()
    private val delegates = ArrayList<ItemViewDelegate<Any, RecyclerView.ViewHolder>>()

    /**
     * Equality serves for both identity and contents, so a changed item counts as removed and
     * re-added.
     */
    val listAdapter: AsyncListDiffer<Any?>? = AsyncListDiffer(this, object : DiffUtil.ItemCallback<Any?>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
    })

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> register(clazz: KClass<T>, delegate: ItemViewDelegate<T, *>) {
        classes.add(clazz.java)
        delegates.add(delegate as ItemViewDelegate<Any, RecyclerView.ViewHolder>)
    }

    /**
     * Items must be non-null.
     */
    private fun item(position: Int): Any = listAdapter!!.currentList[position]!!

    /**
     * An item of no registered class gets -1, so every listed class must be registered.
     */
    override fun getItemViewType(position: Int): Int = classes.indexOfFirst { it.isInstance(item(position)) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        delegates[viewType].onCreateViewHolder(parent.context, parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        delegates[holder.itemViewType].onBindViewHolder(holder, item(position))

    override fun getItemCount(): Int = listAdapter!!.currentList.size
}
