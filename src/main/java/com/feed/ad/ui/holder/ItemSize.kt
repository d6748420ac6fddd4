package com.feed.ad.ui.holder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.ad.model.AdInfo
import app.banner.render.BannerRenderer

/** Shows a list ad at the size of the list cell that it stands in. */
class ItemSize(private val width: Int, private val height: Int) : BannerRenderer {
    override fun createView(context: Context, parent: ViewGroup, info: AdInfo): View {
        (info.view.parent as? ViewGroup)?.removeView(info.view)
        info.view.layoutParams = ViewGroup.LayoutParams(width, height)
        info.viewsByParent.accept(parent, listOf(info.view))
        return info.view
    }
}
