/*
 * Turns each emitted tagged item into a single-row refresh of the fragment's tag list.
 */
package app.phrase.ui.observer

import androidx.lifecycle.Observer
import app.timing.TaggedItem
import com.mc.cpyr.module_phrase.ui.PhraseFragment

/**
 * 观察状态，通知第一个列表刷新指定位置的条目。
 */
class ItemChangeObserver(
    val fragment: PhraseFragment
) : Observer<TaggedItem> {

    override fun onChanged(state: TaggedItem) {
        // A null count gives no row, so nothing happens; nothing happens either until the tag
        // adapter exists.
        val position = state.count ?: return
        fragment.tagAdapter?.notifyItemChanged(position)
    }
}
