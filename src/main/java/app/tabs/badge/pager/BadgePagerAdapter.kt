/*
 * Serves each TabItem's fragment by position. update replaces the whole list, and null or empty
 * input leaves no pages.
 */
package app.tabs.badge.pager

import android.os.Parcelable
import app.tabs.ui.host.item.TabItem
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Behavior 1 lets only the current page's fragment reach the resumed state.
 */
class BadgePagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, 1) {
    val items: MutableList<TabItem> = ArrayList()

    override fun getCount(): Int {
        return items.size
    }

    /**
     * Throws if the item's fragment is null.
     */
    override fun getItem(position: Int): Fragment = items[position].fragment!!
    
    fun update(news:List<TabItem>?) {
        items.clear()

        if(news!=null && !news.isEmpty()) {
            items.addAll(news)
        }

        notifyDataSetChanged()
    }
    
    // Every page is treated as changed, so pages are rebuilt after each update.
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }
    
    /**
     * No pager state is saved, so restoreState has nothing to read back.
     */
    override fun saveState(): Parcelable? {
        return null
    }
    
    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {}
}
