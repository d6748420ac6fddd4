/*
 * Gives every delegate one way to build view holders: the final onCreateViewHolder turns the
 * context into a LayoutInflater and passes it, with the parent, to the subclass's
 * createViewHolder.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class BaseItemViewDelegate<T : Any, VH : RecyclerView.ViewHolder>
    : ItemViewDelegate<T, VH>() {
    final override fun onCreateViewHolder(context: Context, parent: ViewGroup): VH {
        return createViewHolder(LayoutInflater.from(context), parent)
    }

    abstract fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): VH
}
