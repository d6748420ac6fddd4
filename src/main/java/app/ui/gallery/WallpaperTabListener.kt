/*
 * Forwards tab changes to WallpaperFragment.updateTab, with true on selection and false on
 * unselection; reselecting does nothing. On selection it also logs the tab's position and text and
 * logs an event. For a non-null tab it also dispatches a named event whose bundle holds the tab
 * text under one key.
 */
package app.ui.gallery

import app.cache.mapping.EventDispatcher
import app.common.codec.text.bytes.ByteStringCodec
import app.camera.media.LogHelper
import com.google.android.material.tabs.TabLayout
import com.mc.cpyr.module_wallpaper.view.fragment.WallpaperFragment
import kotlin.Pair
import lib.strings.StringDecoder
import support.collections.BundleBuilder

class WallpaperTabListener(
val fragment: WallpaperFragment
) : TabLayout.OnTabSelectedListener {

override fun onTabUnselected(tabLayout: TabLayout.Tab?) {
    fragment.updateTab(tabLayout, false)
}

override fun onTabReselected(tabLayout: TabLayout.Tab?) {
}

override fun onTabSelected(tabLayout: TabLayout.Tab?) {
    // With a null tab, both the position and the text appear as "null" in this log line.
    LogHelper.logger.log(ByteStringCodec.decode(byteArrayOf(), 34) + tabLayout?.position + StringDecoder.decode(byteArrayOf(), 52) + tabLayout?.text.toString())
    EventDispatcher.log(StringDecoder.decode(byteArrayOf(), 9))

    tabLayout?.let {
        EventDispatcher.dispatchEvent(
            StringDecoder.decode(byteArrayOf(), 66),
            BundleBuilder.mapOfPairs(Pair(ByteStringCodec.decode(byteArrayOf(), 241), it.text.toString()))
        )
    }
    // This still runs for a null tab, passing null on to updateTab.
    fragment.updateTab(tabLayout, true)
}
}
