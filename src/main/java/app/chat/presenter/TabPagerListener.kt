/*
 * Keeps a TabLayout in step with a ViewPager2: a page selection selects the matching tab and
 * passes the index to a consumer, and scrolling moves the tab strip, using the last two scroll
 * states to tell a user drag from a programmatic settle.
 */
package app.chat.presenter

import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.ViewPager2.SCROLL_STATE_DRAGGING
import androidx.viewpager2.widget.ViewPager2.SCROLL_STATE_IDLE
import androidx.viewpager2.widget.ViewPager2.SCROLL_STATE_SETTLING
import com.google.android.material.tabs.TabLayout

class TabPagerListener(
    var tabLayout: TabLayout,
    val pageSelectedListener: io.reactivex.rxjava3.functions.Consumer<Int>
) : ViewPager2.OnPageChangeCallback() {

    var scrollState = 0
    var previousScrollState = 0

    override fun onPageSelected(i: Int) {
        val tabAt = tabLayout.getTabAt(i)
        tabAt?.select()
        pageSelectedListener.accept(i)
    }

    override fun onPageScrolled(i: Int, f: Float, i2: Int) {
        // While settling, the selected text only follows a drag and the indicator only a non-idle start.
        val updateText =
            scrollState != SCROLL_STATE_SETTLING || previousScrollState == SCROLL_STATE_DRAGGING
        // Example: setCurrentItem goes from IDLE straight to SETTLING, so both flags are false and
        // neither text nor indicator follows the scroll.
        val updateIndicator =
            scrollState != SCROLL_STATE_SETTLING || previousScrollState != SCROLL_STATE_IDLE
        tabLayout.setScrollPosition(i, f, updateText, updateIndicator)
    }

    override fun onPageScrollStateChanged(i: Int) {
        // Shift the old state before overwriting it, or both fields would hold the new state.
        previousScrollState = scrollState
        scrollState = i
    }
}
