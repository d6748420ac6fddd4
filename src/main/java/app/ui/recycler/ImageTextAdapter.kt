/*
 * Adapter delegate that inflates R.layout.ry1 rows and binds each ShelfItem's cover drawable and
 * uri text into an image view and a text view.
 */
package app.ui.recycler

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import net.gandroidkuj.ujbctseasy.R

import app.adapter.BaseItemViewDelegate
import app.cache.dao.ShelfItem

class ImageTextAdapter : BaseItemViewDelegate<Any, RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        // These casts throw ClassCastException for any other holder or item type, so this delegate
        // can only be used for ShelfItem rows it created.
        holder as ImageTextHolder
        item as ShelfItem
        holder.image.setImageDrawable(item.cover)
        holder.text.text = item.uri
    }

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.ry1, parent, false)
        return ImageTextHolder(view)
    }


    /**
     * The views are looked up once when the holder is created, so binding makes no findViewById
     * calls.
     */
    inner class ImageTextHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.hqk)
        val text: TextView = view.findViewById(R.id.kaa)
    }
}
