/*
 * Supplies a list adapter delegate that inflates grid_item cards and binds a TypedItem's author,
 * summary and tag images into them. createViewHolder wraps each inflated view in an
 * ImageGridHolder, and bindItem refills its views on every rebind. Each holder keeps a
 * ViewSnapshot of its views, tagged with pageKey, which bindItem passes to the item's holder
 * callback.
 */
package app.feed.list.cards

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.image.loader.ImageLoader
import app.screen.databinding.GridItemBinding
import app.ui.binding.base.BindingAdapter
import app.ui.pagedata.TypedItem
import app.ui.pagedata.ViewSnapshot
import net.app.main.R
import previewThread.common.util.delegate.CoroutineUtils

class ImageGridDelegate(@JvmField val pageKey: String) :
    BindingAdapter<TypedItem>() {

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): RecyclerView.ViewHolder {
        // attachToRoot is false so that the list, not the inflater, adds the view to parent.
        val itemView = inflater.inflate(R.layout.grid_item, parent, false)
        return ImageGridHolder(itemView)
    }

    inner class ImageGridHolder(itemView: View) :
        BindingViewHolder<TypedItem, ViewDataBinding>(itemView) {

        // Snapshot of this card's views, created on first access
        @JvmField
        val lazyPage = CoroutineUtils.lazy {
            // The snapshot covers the author, summary and tag views; itemView.rootView is the item
            // view itself while it is detached, and its window's root view once it is attached.
            ViewSnapshot(
                pageKey,
                itemView.rootView,
                arrayListOf(
                    (binding as GridItemBinding).authorText,
                    (binding as GridItemBinding).summaryText,
                    (binding as GridItemBinding).tagsLayout
                ),
                ArrayList()
            )
        }

        override fun bindItem(item: TypedItem) {
            (binding as GridItemBinding).authorText.text = item.author
            (binding as GridItemBinding).summaryText.text = item.summary
            
            val tags = item.tags
            // Null or empty tags hide the whole tag row; otherwise the first three entries load
            // into the three image slots.
            if (tags.isNullOrEmpty()) {
                (binding as GridItemBinding).tagsLayout.visibility = View.GONE
            } else {
                (binding as GridItemBinding).tagsLayout.visibility = View.VISIBLE
                ImageLoader.getInstance().displayWithDefaults((binding as GridItemBinding).image1, tags[0])
                ImageLoader.getInstance().displayWithDefaults((binding as GridItemBinding).image2, tags[1])
                ImageLoader.getInstance().displayWithDefaults((binding as GridItemBinding).image3, tags[2])
            }
            
            // This runs after the views are filled, so the first access builds the snapshot over
            // bound content; an item with no holder leaves the snapshot unbuilt.
            item.holder?.accept(lazyPage.value)
        }
    }
}
