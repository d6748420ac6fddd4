package app.phrase.ui.observer

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.phrase.databinding.PhraseFragmentBinding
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
        val tagAdapter = fragment.previewPresenter
        if (tagAdapter == null) {
            fragment.previewPresenter = PhraseTagAdapter(state.entries)
            (fragment.binding as PhraseFragmentBinding).cityName.adapter = fragment.previewPresenter
        } else {
            tagAdapter.items = state.entries
            tagAdapter.notifyDataSetChanged()
        }
        val phraseAdapter = fragment.surfaceListener
        if (phraseAdapter == null) {
            fragment.surfaceListener = PhraseAdapter(state.rows)
            (fragment.binding as PhraseFragmentBinding).phraseList.adapter = fragment.surfaceListener
            fragment.surfaceListener?.itemClickListener = fragment.ItemClickListener()
        } else {
            phraseAdapter.items = state.rows
            phraseAdapter.notifyDataSetChanged()
        }
        fragment.refreshContent()
        fragment.loadJob?.cancel()
        fragment.loadJob = fragment.lifecycleScope.launch {
            delay(1500)
            fragment.getPages()
        }
    }
}
