/*
 * Binds TypedItem entries into RecyclerView rows under one section title. createViewHolder
 * inflates the row and wraps it in FeedItemViewHolder. Its bindItem then sets the author and
 * summary text, loads an image, and passes a view snapshot to the item's holder when one is set.
 */
package app.feed.list.cards

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.base.BindingAdapter
import app.image.loader.ImageLoader
import app.ui.pagedata.TypedItem
import app.ui.pagedata.ViewSnapshot
import app.main.feed.list.databinding.FeedItemBinding
import net.gandroidkuj.ujbctseasy.R
import previewThread.common.util.delegate.CoroutineUtils

class FeedItemDelegate(
    val sectionTitle: String
) : BindingAdapter<TypedItem>() {


    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row to parent itself.
        val view = inflater.inflate(R.layout.item_feed, parent, false)
        return FeedItemViewHolder(view)
    }


    inner class FeedItemViewHolder(
        view: View
    ) : BindingViewHolder<TypedItem, ViewDataBinding>(view) {


        // Snapshot of the bound views, built once on first use
        val lazyModel = CoroutineUtils.ModelFactory {
            // Pairs sectionTitle with the row's root view, then the author, summary and image
            // views in that order, plus an empty list.
            ViewSnapshot(
                sectionTitle,
                view.rootView,
                arrayListOf<View>(
                    (binding as FeedItemBinding).authorView,
                    (binding as FeedItemBinding).summaryView,
                    (binding as FeedItemBinding).imageView
                ),
                ArrayList()
                )
        }
        override fun bindItem(item: TypedItem) {


            (binding as FeedItemBinding).authorView.text = item.author
            (binding as FeedItemBinding).summaryView.text = item.summary
            // Uses the first tag as the image source: tags [a.png, b.png] give a.png, and null or
            // empty tags give an empty string.
            val src = item.tags?.takeIf { it.isNotEmpty() }?.first().orEmpty()
            ImageLoader.getInstance().displayWithDefaults((binding as FeedItemBinding).imageView, src)

            // Skipped when item.holder is null.
            item.holder?.accept(lazyModel.value)


        }
    }
}
