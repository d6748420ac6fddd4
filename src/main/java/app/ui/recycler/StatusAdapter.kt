/*
 * Adapter delegate for FilterRule rows. It puts the label in a text view and uses the priority to
 * choose whether the icon or the progress bar shows, so after each bind exactly one of the two is
 * visible.
 */
package app.ui.recycler

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import net.gandroidkuj.ujbctseasy.R

import app.adapter.BaseItemViewDelegate
import app.cache.dao.FilterRule

class StatusAdapter : BaseItemViewDelegate<Any, RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        // Any other holder or item type makes these casts throw.
        holder as StatusHolder
        item as FilterRule
        holder.text.text = item.label

        // Only priority 3 shows the icon. Priority 2 and every other value, such as 0 or 5, show
        // the progress bar. Both views are set on every bind because a recycled holder keeps the
        // visibility left by its previous item.
        when (item.priority) {
            2 -> {
                holder.icon.visibility = View.GONE
                holder.progress.visibility = View.VISIBLE
            }
            3 -> {
                holder.icon.visibility = View.VISIBLE
                holder.progress.visibility = View.GONE
            }
            else -> {
                holder.icon.visibility = View.GONE
                holder.progress.visibility = View.VISIBLE
            }
        }

    }

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.jsp, parent, false)
        return StatusHolder(view)
    }


    inner class StatusHolder(view: View) : RecyclerView.ViewHolder(view) {
        val text: TextView = view.findViewById(R.id.l8x)
        val icon: ImageView = view.findViewById(R.id.t_f)
        val progress: ProgressBar = view.findViewById(R.id.d0j)
    }
}
