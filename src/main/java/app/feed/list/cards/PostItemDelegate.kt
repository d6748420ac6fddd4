/*
 * Binds post cards through data binding. Each holder casts its binding to CityName and fills the
 * author and summary text. It loads the image from the first tag, then passes a ViewSnapshot of
 * the card to the item's consumer. The snapshot is built once per holder and reused on every
 * rebind.
 */
package app.feed.list.cards

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import net.feedreader.app.R
import app.feed.list.cards.binding.CityName
import app.ui.pagedata.TypedItem
import app.ui.pagedata.ViewSnapshot
import app.image.loader.ImageLoader
import app.ui.binding.base.BindingAdapter

class PostItemDelegate(val category: String) : BindingAdapter<TypedItem>() {

    inner class PostViewHolder(itemView: View) : BindingViewHolder<TypedItem, ViewDataBinding>(itemView) {

        /**
         * Built lazily on first access, after the binding exists. It captures this holder's root
         * and three child views, not item data, so it stays valid when the holder is bound to
         * another item.
         */
        val snapshot = lazy {
            ViewSnapshot(
                category, itemView.rootView,
                arrayListOf<View>((binding as CityName).authorView, (binding as CityName).imageView, (binding as CityName).summaryView),
                arrayListOf()
            )
        }

        override fun bindItem(item: TypedItem) {
            (binding as CityName).authorView.text = item.author
            (binding as CityName).summaryView.text = item.summary
            // The first tag is used as the image address; no tags means an empty address
            val tags = item.tags
            val imageUrl = if (tags.isNullOrEmpty()) "" else tags[0]
            ImageLoader.getInstance().displayWithDefaults((binding as CityName).imageView, imageUrl)
            // If holder is null, the safe call skips its argument, so snapshot.value is never read
            // and the snapshot is not built.
            item.holder?.accept(snapshot.value)
        }
    }

    /**
     * Inflated with attachToRoot false because RecyclerView attaches item views itself.
     */
    override fun createViewHolder(inflater: LayoutInflater, group: ViewGroup): RecyclerView.ViewHolder = PostViewHolder(
        inflater.inflate(R.layout.item_post_card, group, false)
    )
}
