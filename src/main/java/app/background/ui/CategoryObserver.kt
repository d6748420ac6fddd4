/*
 * Observer that rebuilds BgMainFragment's tabs from an emitted list of category names and then
 * asks the pager to refresh.
 */
package app.background.ui

import androidx.lifecycle.Observer
import com.mc.cpyr.molule_change_background.view.fragment.BgMainFragment
import com.strings.PopupConfig

class CategoryObserver<T>(
    private val fragment: BgMainFragment
) : Observer<Any> {
    override fun onChanged(o: Any) {
        val categories = o as List<String>
        // Both lists are cleared and then filled in step, so title i always belongs to fragment i;
        // a repeated category yields a repeated tab.
        fragment.tabFragments.clear()
        fragment.tabTitles.clear()
        for (category: String in categories) {
            fragment.tabTitles.add(category)
            fragment.tabFragments.add(
                ListFragment.Companion.newInstance(
                    PopupConfig.ByteStringCodec.StringDecoder.decode(byteArrayOf(), 107),
                    category
                )
            )
        }
        // If no adapter is attached yet, the safe call skips the refresh.
        fragment.requireBinding().viewPager.adapter?.notifyDataSetChanged()
    }
}
