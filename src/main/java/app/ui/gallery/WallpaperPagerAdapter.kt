/*
 * Serves ViewPager2 pages straight from the WallpaperFragment's page list, while the count comes
 * from the separately passed items list. Both must match in size, or createFragment fails on an
 * index.
 */
package app.ui.gallery

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.mc.cpyr.module_wallpaper.view.fragment.WallpaperFragment

class WallpaperPagerAdapter(
    private val fragment: WallpaperFragment,
    private val items: List<*>, parent: Fragment) : FragmentStateAdapter(parent.childFragmentManager, parent.lifecycle) {

    override fun getItemCount(): Int {
        return items.size
    }
    override fun createFragment(position: Int): Fragment {

        return  fragment.getFragments()[position] as Fragment
    }
}
