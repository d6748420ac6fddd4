/*
 * A MultiType adapter whose item list lives in an AsyncListDiffer: setting items submits the list,
 * and reading items returns the differ's current list, so the shown items change only after the
 * diff is applied. The register methods wrap the app's own delegates into MultiType ones that
 * forward view-holder creation and binding, after pointing each delegate at this adapter.
 */
package app.base.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewDelegate
import com.drakeet.multitype.MultiTypeAdapter
import kotlin.reflect.KClass

/**
 * A MultiType list adapter whose items are handed in through [differ] (the list is diffed against the shown one);
 * it also takes the app's own item delegates (`app.adapter.ItemViewDelegate`).
 */
class MultiItemAdapter : MultiTypeAdapter() {

    val differ = AsyncListDiffer<Any?>(this, object : DiffUtil.ItemCallback<Any?>() {
        // Items count as the same only when they are equal, so an item whose content changed is
        // treated as removed and inserted, not updated in place.
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
    })

    @Suppress("UNCHECKED_CAST")
    override var items: List<Any>
        get() = differ.currentList as List<Any>
        set(value) = differ.submitList(value)

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> register(clazz: KClass<T>, delegate: app.adapter.ItemViewDelegate<*, *>) {
        val own = delegate as app.adapter.ItemViewDelegate<Any, RecyclerView.ViewHolder>
        own.attachedAdapter = this
        register(clazz.java as Class<Any>, object : ItemViewDelegate<Any, RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(context: Context, parent: ViewGroup) = own.onCreateViewHolder(context, parent)

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) = own.onBindViewHolder(holder, item)
        })
    }
    /** One item class shown by several of the app's delegates; [linker] names the delegate class of each item. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> register(
        clazz: KClass<T>,
        delegates: Array<out app.adapter.ItemViewDelegate<T, *>>,
        linker: (Int, T) -> KClass<out app.adapter.ItemViewDelegate<T, *>>,
    ) {
        // One wrapper per app delegate, in the same order, so a delegate's index in delegates is
        // also its wrapper's index.
        val wrapped = delegates.map { delegate ->
            val own = delegate as app.adapter.ItemViewDelegate<T, RecyclerView.ViewHolder>
            own.attachedAdapter = this
            object : ItemViewDelegate<T, RecyclerView.ViewHolder>() {
                override fun onCreateViewHolder(context: Context, parent: ViewGroup) = own.onCreateViewHolder(context, parent)

                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: T) = own.onBindViewHolder(holder, item)
            }
        }
        // Maps the class that linker returns to the first delegate of that exact class; a class
        // not in delegates gives -1.
        register(clazz).to(*wrapped.toTypedArray()).withLinker { position, item ->
            delegates.indexOfFirst { it::class == linker(position, item) }
        }
    }
}
