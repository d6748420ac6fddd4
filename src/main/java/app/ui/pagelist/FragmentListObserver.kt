/*
 * Rebuilds the fragment's tab pages whenever the observed list of titles changes. Each title
 * becomes a PageListFragment that carries its title and position as arguments, and it is stored in
 * the fragment's effect list, which FragmentPageAdapter serves to the ViewPager2.
 * TabLayoutMediator then links the tab strip to the pager, labelling tabs through TabLabelBinder,
 * and the first tab gets the fragment's tab styling.
 */
package app.ui.pagelist

import android.os.Bundle
import androidx.lifecycle.Observer
import app.common.text.ByteStringCodec
import com.mc.cpyr.module_magic_camera.databinding.FragmentMagicCameraBinding as HighlightHost
import com.google.android.material.tabs.TabLayoutMediator
import com.mc.cpyr.module_magic_camera.view.fragment.MagicCameraFragment
import support.text.StringDecoder

@Suppress("UNCHECKED_CAST", "NAME_SHADOWING")
class FragmentListObserver<T>(private val fragment: MagicCameraFragment) : Observer<T> {
    override fun onChanged(t: T) {
        val data = t as List<String?>
        // Clearing first keeps the effect list's indexes aligned with the title list, which the
        // adapter reads by position.
        fragment.getEffectList().clear()
        val item = data.iterator()
        var i = 0
        while (item.hasNext()) {
            val title = item.next() as String
            // Post-increment gives the first title index 0, the second 1, and so on.
            val index = i++
            val item = fragment.getEffectList()
            val createFrom: (String, Int) -> PageListFragment = { tab: String, tabIndex: Int ->
                val fragment = PageListFragment()
                val data = Bundle()
                data.putString(StringDecoder.decode(byteArrayOf(), 104), tab)
                data.putInt(ByteStringCodec.decode(byteArrayOf(), 135), tabIndex)
                fragment.arguments = data
                fragment
            }
            item.add(createFrom(title, index))
        }
        // The adapter counts pages from data but takes them from the effect list filled above, so
        // both must be the same size.
        fragment.viewPagerAdapter = FragmentPageAdapter(fragment, data, fragment)

        val params = (fragment.requireBinding() as HighlightHost).viewPager

        // Keeps one page on each side of the visible one alive.
        params.offscreenPageLimit = 1
        (fragment.requireBinding() as HighlightHost).viewPager.isSaveEnabled = false
        (fragment.requireBinding() as HighlightHost).viewPager.adapter =
            fragment.viewPagerAdapter

        val mediator = TabLayoutMediator(
            (fragment.requireBinding() as HighlightHost).tabLayout,
            (fragment.requireBinding() as HighlightHost).viewPager, true, true, TabLabelBinder(fragment, data)
        )
        // Attaching needs the pager adapter already set, since the mediator builds tabs from its
        // items.
        mediator.attach()
        (fragment.requireBinding() as HighlightHost).tabLayout.addOnTabSelectedListener(TabSelectionListener(fragment))

        val tab = (fragment.requireBinding() as HighlightHost).tabLayout.getTabAt(0)

        // with(fragment) brings the fragment's styleTab extension into scope.
        with(fragment) { tab.styleTab(true) }

    }
}
