/*
 * Supplies a two-page ViewPager2 with fragments. Each position maps to a factory that builds a new
 * fragment whenever the pager asks, and the map's size sets the page count.
 */
package app.gallery.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.gallery.fragment.GalleryFragment
import app.gallery.fragment.GalleryFragment2

class MainPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(
    activity.supportFragmentManager, activity.lifecycle
) {
    /**
     * FIRST carries index 0 and builds GalleryFragment2, and SECOND carries index 1 and builds
     * GalleryFragment, so page 0 shows GalleryFragment2.
     */
    val fragments: Map<Int, () -> Fragment> = mapOf(
        0 to FragmentFactory.FIRST,
        1 to FragmentFactory.SECOND
    )

    override fun getItemCount(): Int = fragments.size

    /**
     * Any position without a map entry throws IndexOutOfBoundsException.
     */
    override fun createFragment(position: Int): Fragment = fragments.get(position)?.invoke() ?: throw IndexOutOfBoundsException()


    private class FragmentFactory private constructor(private val index: Int) : () -> Fragment {
        companion object {
            val SECOND = FragmentFactory(1)
            val FIRST = FragmentFactory(0)
        }

        override fun invoke() = when (index) {
            0 -> GalleryFragment2()
            1 -> GalleryFragment()
            else -> throw NullPointerException()
        }
    }

}
