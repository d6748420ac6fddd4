/*
 * Rebuilds the wallpaper pager whenever the observed list of names changes. It replaces the
 * fragment's page list with one GalleryFragment per entry, wraps them in a WallpaperPagerAdapter,
 * links the tabs to the ViewPager2 and selects the first tab. The adapter reads pages from
 * fragment.getFragments() by position, so that list is filled before the adapter is set.
 */
package app.ui.gallery

import androidx.fragment.app.Fragment
import app.camera.media.LogHelper
import app.common.strings.codec.impl.StringDecoder
import app.ui.binding2.PagerBinding
import com.google.android.material.tabs.TabLayoutMediator as TabPagerLinker
import com.mc.cpyr.module_wallpaper.view.fragment.WallpaperFragment
import support.lifecycle.LiveDataObserver

class WallpaperListObserver<T>(private val fragment: WallpaperFragment) : LiveDataObserver<Any?> {

    override fun onChanged(t: Any?) {
        // Each element is later cast to String, so a non-String entry throws ClassCastException.
        val list = t as List<T>
        LogHelper.getLogger().log(StringDecoder.decode(byteArrayOf(), 62))
        // Clearing first keeps page i aligned with list entry i; otherwise old pages would stay
        // ahead of the new ones.
        fragment.getFragments().clear()
        for (itm in list) {
            fragment.getFragments()
                .add(GalleryFragment.newInstance(StringDecoder.decode(byteArrayOf(), 90), itm as String) as Fragment)
        }
        val pagerAdapter =
            WallpaperPagerAdapter(fragment, list as List<String>, fragment)
        fragment.requireBinding().apply {
            viewPager.offscreenPageLimit = 1
            viewPager.isSaveEnabled = false
            viewPager.adapter = pagerAdapter
            // 关联带刷新的 ViewPager2
            TabPagerLinker(
                tabLayout,
                viewPager,
                true,
                true,
                TabTitleBinder(list)
            ).attach()
            tabLayout.addOnTabSelectedListener(WallpaperTabListener(fragment))
            // On an empty list getTabAt(0) yields null, which is passed on as is.
            fragment.updateTab(tabLayout.getTabAt(0), true)
        }
    }
}
