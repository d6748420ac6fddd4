package lib.banner.render

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ad.model.AdInfo
import app.banner.render.BannerRenderer

/** The default banner style with margins: the ad's view inside a frame, kept [margins] away from the frame's edges. */
class RectBannerRenderer(private val margins: Rect) : BannerRenderer {
    override fun createView(context: Context, parent: ViewGroup, info: AdInfo): View {
        val frame = FrameLayout(context)
        (info.view.parent as? ViewGroup)?.removeView(info.view)
        frame.addView(info.view, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply { setMargins(margins.left, margins.top, margins.right, margins.bottom) })
        info.viewsByParent.accept(frame, listOf(frame))
        return frame
    }
}
