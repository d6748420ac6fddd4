/*
 * Applies each page state to the fragment's tag and phrase lists, clears an overlay, then
 * schedules one refresh 1.5 seconds later that replaces any still pending.
 */
package app.phrase.ui.observer

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.timing.PageSection
import com.mc.cpyr.module_phrase.ui.PhraseFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import phrase.ui.adapter.PhraseAdapter
import phrase.ui.adapter.PhraseTagAdapter

/**
 * 观察页面状态：首次收到时为两个 RecyclerView 创建 adapter，之后只刷新其数据；
 * 随后刷新页面内容，取消旧的加载任务并重新启动。
 */
class PhraseStateObserver(
    val fragment: PhraseFragment
) : Observer<PageSection> {

    override fun onChanged(state: PageSection) {
        val tagAdapter = fragment.tagAdapter
        if (tagAdapter == null) {
            // toMutableList gives the adapter its own copy, so later changes to the state's list
            // do not reach it.
            fragment.tagAdapter = PhraseTagAdapter(state.entries.toMutableList())
            fragment.binding.tagRecycler.adapter = fragment.tagAdapter
        } else {
            tagAdapter.items = state.entries.toMutableList()
            // The whole list is swapped, so every row is redrawn, not single items.
            tagAdapter.notifyDataSetChanged()
        }
        val phraseAdapter = fragment.adapter
        if (phraseAdapter == null) {
            fragment.adapter = PhraseAdapter(state.rows.toMutableList())
            fragment.binding.phraseRecycler.adapter = fragment.adapter
            // The click handler is set only when the adapter is created, so later states keep the
            // same handler.
            fragment.adapter?.itemClickListener = fragment.ItemClickHandler()
        } else {
            phraseAdapter.items = state.rows.toMutableList()
            phraseAdapter.notifyDataSetChanged()
        }
        fragment.removeOverlay()
        // Cancelling first means rapid states leave one pending refresh; states at 0 ms and 1000
        // ms give a single refresh near 2500 ms.
        fragment.job?.cancel()
        // The job runs in the fragment's lifecycleScope, so it is cancelled when that lifecycle is
        // destroyed.
        fragment.job = fragment.lifecycleScope.launch {
            delay(1500)
            delayedRefresh(fragment)
        }
    }
}
