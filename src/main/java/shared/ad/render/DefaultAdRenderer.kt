package shared.ad.render

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.ad.model.AdInfo
import app.banner.render.BannerRenderer

/** The renderer of a native ad that its caller doesn't style: the ad's media view with its title below. */
class DefaultAdRenderer : BannerRenderer {
    override fun createView(context: Context, parent: ViewGroup, info: AdInfo): View {
        val layout = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        (info.view.parent as? ViewGroup)?.removeView(info.view)
        layout.addView(info.view)
        layout.addView(TextView(context).apply { text = info.title })
        info.viewsByParent.accept(layout, listOf(layout))
        return layout
    }
}
