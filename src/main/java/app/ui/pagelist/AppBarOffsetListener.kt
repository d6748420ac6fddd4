package app.ui.pagelist

import android.view.View
import app.ui.databinding.HighlightHost
import com.google.android.material.appbar.AppBarLayout
import com.mc.cpyr.module_magic_camera.view.fragment.MagicCameraFragment

class AppBarOffsetListener(private val fragment: MagicCameraFragment) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        if (verticalOffset < -1000) {
            (fragment.requireBinding() as HighlightHost).topButton.visibility = View.VISIBLE
        } else {
            (fragment.requireBinding() as HighlightHost).topButton.visibility = View.INVISIBLE
        }
    }
}
