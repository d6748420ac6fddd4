package shared.ad.render

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ad.model.AdInfo
import app.banner.render.BannerRenderer

/** The renderer of a template ad (mode 4): the SDK's view is the whole ad. */
class TemplateAdRenderer : BannerRenderer {
    override fun createView(context: Context, parent: ViewGroup, info: AdInfo): View {
        val frame = FrameLayout(context)
        (info.view.parent as? ViewGroup)?.removeView(info.view)
        frame.addView(info.view)
        info.viewsByParent.accept(frame, listOf(frame))
        return frame
    }
}
