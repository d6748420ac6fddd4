/*
 * Base for per-type item renderers: subclasses create and bind their own view holders, and adapter
 * can only be read once attachedAdapter has been set.
 */
package app.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter

abstract class ItemViewDelegate<T : Any, VH : RecyclerView.ViewHolder> {
    /**
     * Returns the holder's current adapter position, which RecyclerView reports as NO_POSITION
     * (-1) when the holder is not bound.
     */
    fun getPosition(holder: RecyclerView.ViewHolder): Int {
        return holder.adapterPosition
    }

    abstract fun onBindViewHolder(holder: VH, item: T)
    abstract fun onCreateViewHolder(context: Context, parent: ViewGroup): VH

    /**
     * Stays null until something assigns it; adapter reads through this field.
     */
    var attachedAdapter: MultiTypeAdapter? = null

    // 未绑定适配器时访问会抛出异常
    val adapter: MultiTypeAdapter
        get() = attachedAdapter ?: throw IllegalStateException(
            "This $this has not been attached to MultiTypeAdapter yet. You should not call the method before registering the delegate."
        )
}
