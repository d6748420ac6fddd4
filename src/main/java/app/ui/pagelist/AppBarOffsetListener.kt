/*
 * Shows the fragment's action button once the app bar has scrolled more than 1000 pixels up, and
 * hides it otherwise, on each offset change.
 */
package app.ui.pagelist

import android.view.View
import com.mc.cpyr.module_magic_camera.databinding.FragmentMagicCameraBinding as HighlightHost
import com.google.android.material.appbar.AppBarLayout
import com.mc.cpyr.module_magic_camera.view.fragment.MagicCameraFragment

class AppBarOffsetListener(private val fragment: MagicCameraFragment) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        // Offsets are zero when fully expanded and grow negative as the bar collapses: -1001 shows
        // the button, while -1000 keeps it invisible but still taking space.
        if (verticalOffset < -1000) {
            (fragment.requireBinding() as HighlightHost).btnAction.visibility = View.VISIBLE
        } else {
            (fragment.requireBinding() as HighlightHost).btnAction.visibility = View.INVISIBLE
        }
    }
}
