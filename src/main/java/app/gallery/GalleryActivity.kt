/*
 * Shows a two-tab gallery: a ViewPager filled by MainPagerAdapter is linked to a TabLayout through
 * TabLayoutMediator, with dividers drawn between the tab headers. configureWindow makes the window
 * draw edge to edge under a transparent status bar and, on API 28 and later, into the short-edge
 * display cutout. Tab selection, onResume and the back button each report an event through
 * EventDispatcher, and onResume and the back button also call FaceConfig.instance.export.
 */
package app.gallery

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.cache.mapping.EventDispatcher
import app.base.core.kit.log.output.EventLogger
import core.framework.ui.base.page.host.PageHostActivity
import app.camera.face.FaceConfig
import app.ui.binding.TabLayoutBinding
import app.gallery.adapter.MainPagerAdapter
import app.ui.flyanim.DimensionUtils
import common.text.codec.bytes.strings.ByteStringDecoder
import net.gandroidkuj.ujbctseasy.R
import support.text.StringDecoder

@Route(path = "/photo/gallery")
class GalleryActivity : PageHostActivity() {
    /**
     * The second systemUiVisibility assignment replaces the first, so the flags that remain are
     * LAYOUT_FULLSCREEN and LIGHT_STATUS_BAR, which gives dark status icons, and LAYOUT_STABLE is
     * not kept.
     */
    override fun configureWindow() = window.run {
        statusBarColor = Color.TRANSPARENT
        val flags = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
        decorView.systemUiVisibility = flags
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // attributes hands back the params, and reassigning them applies the changed cutout
            // mode to the window.
            val params = attributes
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            attributes = params
        }
        decorView.run {
            systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: TabLayoutBinding = DataBindingUtil.setContentView(this, R.layout.v18)
        val tabLayout = binding.tabLayout
        val viewPager = binding.viewPager
        viewPager.adapter = MainPagerAdapter(this)
        // Assumes TabLayout's first child is the LinearLayout holding the tab views; otherwise the
        // cast throws.
        val headers = tabLayout.getChildAt(0) as LinearLayout
        headers.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        headers.dividerDrawable = ContextCompat.getDrawable(this, R.drawable.cd1)
        // 12 dp converted to pixels and truncated, so 31.5 px becomes 31.
        headers.dividerPadding = DimensionUtils.dpToPx(12f).toInt()
        tabLayout.addOnTabSelectedListener(GalleryTabListener())
        // attach needs the adapter set above, because the mediator builds one tab per adapter
        // item.
        TabLayoutMediator(
            tabLayout,
            viewPager,
            object : TabLayoutMediator.TabConfigurationStrategy {
                override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
                    tab.setText(
                        when (position) {
                            DEFAULT_TAB -> getString(R.string.usq)
                            1 -> getString(R.string.xu2)
                            else -> null
                        }
                    )
                }

            },
        ).attach()
        // This button finishes directly and does not go through the back-press dispatcher.
        binding.backButton.setOnClickListener {
            EventDispatcher.log(StringDecoder.decode(byteArrayOf(), 96))
            FaceConfig.instance.export(ByteStringDecoder.decode(byteArrayOf(), 29))
            finish()
        }
    }

    /**
     * Runs on every return to the foreground, including the first display after onCreate.
     */
    override fun onResume() {
        super.onResume()
        EventDispatcher.log(ByteStringDecoder.decode(byteArrayOf(), 122))
        FaceConfig.instance.export(StringDecoder.decode(byteArrayOf(), 232))
    }

    /**
     * Holds no reference to the activity; only selection does anything, and reselecting or leaving
     * a tab is ignored.
     */
    class GalleryTabListener : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {}

        override fun onTabUnselected(tab: TabLayout.Tab?) {}

        override fun onTabSelected(tab: TabLayout.Tab?) {
            // The position is appended to the message and prints as null when tab is null.
            EventLogger.debug(StringDecoder.decode(byteArrayOf(), 130) + tab?.position)
            if (tab?.position == 0) {
                EventDispatcher.log(ByteStringDecoder.decode(byteArrayOf(), 208))
            } else if (tab?.position == 1) {
                EventDispatcher.log(ByteStringDecoder.decode(byteArrayOf(), 42))
            }
        }
    }

    companion object {
        /**
         * Used here only as the label case for position 0; the pager's starting page is not set
         * from it.
         */
        const val DEFAULT_TAB = 0
    }
}
