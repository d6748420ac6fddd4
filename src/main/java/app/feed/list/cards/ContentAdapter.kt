/*
 * Turns TypedItem entries into card rows for a RecyclerView. createViewHolder inflates one layout
 * per row and wraps it in ItemHolder, whose init hooks the action view to ItemSelectListener.
 * bindItem either collapses the whole card or fills author, cover, URL, pin label and icon from
 * the item, then passes a ViewSnapshot to the item's holder. Each holder builds that snapshot
 * once, on first use, and reuses it for every later bind.
 */
package app.feed.list.cards

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.text.codec.ByteStringDecoder
import app.image.loader.ImageLoader
import app.screen.databinding.ItemBinding
import app.ui.binding.base.BindingAdapter
import app.ui.pagedata.TypedItem
import app.ui.pagedata.ViewSnapshot
import net.gandroidkuj.ujbctseasy.R
import runtime.strings.StringDecoder

/**
 *
 * 項目的 RecyclerView adapter
 *
 *
 */
class ContentAdapter(@JvmField val title: String) :
    BindingAdapter<TypedItem>() {

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        // Passing false for attachToRoot leaves it to the RecyclerView to add the row view to its
        // parent.
        return ItemHolder(
            inflater.inflate(
                R.layout.cb2,
                parent, false
            )
        )
    }

    /**
     * 項目的 view holder
     *
     */
    inner class ItemHolder(itemView: View) :
        BindingViewHolder<TypedItem, ItemBinding>(itemView) {
        /**
         * The snapshot carries the adapter title, the row's root view, five card views in one list
         * and the label in another; being lazy, it is built on the first access and the same
         * object is returned for every item later bound to this holder.
         */
        @JvmField
        val lazyItem =
            lazy {
                ViewSnapshot(
                    title, itemView.rootView,
                    arrayListOf(
                        binding!!.authorText, binding!!.coverImage,
                        binding!!.urlText, binding!!.iconImage, binding!!.pinButton
                    ),
                    arrayListOf(binding!!.labelText)
                )
            }

        init {
            // The listener is set once per holder here rather than in bindItem, so rebinding never
            // adds listeners.
            binding!!.actionView.setOnClickListener(ItemSelectListener(this, this@ContentAdapter))
        }

        override fun bindItem(item: TypedItem) {
            // a set flag hides every view of the card
            if (item.isEnabled) {
                binding!!.authorText.visibility = View.GONE
                binding!!.coverImage.visibility = View.GONE
                binding!!.infoView.visibility = View.GONE
                binding!!.urlText.visibility = View.GONE
                binding!!.labelText.visibility = View.GONE
                binding!!.iconImage.visibility = View.GONE
                binding!!.pinButton.visibility = View.GONE
                binding!!.actionView.visibility = View.GONE
            } else {
                // Every view is shown again first because a recycled holder may still be collapsed
                // from an earlier item.
                binding!!.authorText.visibility = View.VISIBLE
                binding!!.coverImage.visibility = View.VISIBLE
                binding!!.infoView.visibility = View.VISIBLE
                binding!!.urlText.visibility = View.VISIBLE
                binding!!.labelText.visibility = View.VISIBLE
                binding!!.iconImage.visibility = View.VISIBLE
                binding!!.pinButton.visibility = View.VISIBLE
                binding!!.actionView.visibility = View.VISIBLE
                val credit = item.author
                // A null or empty author hides the author text instead of showing a blank line.
                if (credit.isNullOrEmpty()) {
                    binding!!.authorText.visibility = View.GONE
                } else {
                    binding!!.authorText.visibility = View.VISIBLE
                    binding!!.authorText.text = credit
                }
                val tags = item.tags
                // Only the first tag is used for the cover; a null or empty list sends "" to the
                // image loader.
                val firstTag = if (tags == null || tags.isEmpty()) "" else tags[0]
                ImageLoader.getInstance().displayWithDefaults(
                    binding!!.coverImage,
                    firstTag
                )
                val url = item.url
                binding!!.urlText.text = url ?: StringDecoder.decode(byteArrayOf(), 68)
                // The pin button label depends only on isPinned.
                val stateText = if (item.isPinned) {
                    ByteStringDecoder.decode(byteArrayOf(), 18)
                } else {
                    ByteStringDecoder.decode(byteArrayOf(), 173)
                }
                binding!!.pinButton.text = stateText
                ImageLoader.getInstance().displayWithDefaults(
                    binding!!.iconImage,
                    item.iconName ?: ""
                )
                // The first call that reaches this line builds the holder's snapshot.
                if (item.holder != null) {
                    item.holder!!.accept(lazyItem.value)
                }
            }
        }
    }
}
