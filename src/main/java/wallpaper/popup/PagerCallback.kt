/*
 * Contract through which a pager reports scrolling, page selection with its direction, and return
 * to idle.
 */
package wallpaper.popup

interface PagerCallback {
    fun onPageScrolled(position: Int, isNext: Boolean)

    fun onPageSelected(isNext: Boolean, position: Int)

    fun onIdle()
}
