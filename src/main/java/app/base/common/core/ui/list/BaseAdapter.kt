package app.base.common.core.ui.list

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView

/** A list adapter over a fixed list of items, with the inflater of its context. */
abstract class BaseAdapter<VH : RecyclerView.ViewHolder, T>(context: Context, private val items: List<T>) :
    RecyclerView.Adapter<VH>() {

    protected val inflater: LayoutInflater = LayoutInflater.from(context)

    fun getItem(position: Int): T? = items.getOrNull(position)

    override fun getItemCount(): Int = items.size
}
