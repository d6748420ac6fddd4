/*
 * Supplies a list adapter delegate for text_item cards that shows a TypedItem's author, source and
 * summary. createViewHolder wraps each inflated layout in a TextItemHolder, and bindItem sets the
 * three text views on each rebind. Each holder keeps a lazily built ViewSnapshot of those same
 * three views, tagged with pageKey.
 */
package app.feed.list.cards

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.screen.databinding.TextItemBinding
import app.ui.binding.base.BindingAdapter
import app.ui.pagedata.TypedItem
import app.ui.pagedata.ViewSnapshot
import net.app.main.R
import previewThread.common.util.delegate.CoroutineUtils

class TextItemDelegate(@JvmField val pageKey: String) :
    BindingAdapter<TypedItem>() {

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): RecyclerView.ViewHolder {
        val itemView = inflater.inflate(R.layout.text_item, parent, false)
        return TextItemHolder(itemView)
    }

    inner class TextItemHolder(itemView: View) :
        BindingViewHolder<TypedItem, ViewDataBinding>(itemView) {

        // Snapshot of this card's views, created on first access
        @JvmField
        val lazyPage = CoroutineUtils.lazy {
            ViewSnapshot(
                pageKey,
                itemView.rootView,
                arrayListOf(
                    (binding as TextItemBinding).authorText,
                    (binding as TextItemBinding).sourceText,
                    (binding as TextItemBinding).summaryText
                ),
                ArrayList()
            )
        }

        override fun bindItem(item: TypedItem) {
            (binding as TextItemBinding).authorText.text = item.author
            (binding as TextItemBinding).sourceText.text = item.source
            (binding as TextItemBinding).summaryText.text = item.summary
            // This runs after the texts are set, so the first access builds the snapshot over
            // filled-in views; an item with no holder leaves the snapshot untouched.
            item.holder?.accept(lazyPage.value)
        }
    }
}
