// Stand-in for the vimedia SDK's native ad data (not served): a placeholder ad whose media view is a solid
// block; registering the click views reports a click to the SDK when one is tapped.
package com.vimedia.ad.nat

import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import com.vimedia.ad.common.ADManager
import com.vimedia.ad.common.ADParam

class NativeData(val param: ADParam) {
    val mImageList: List<String>? = null
    val mIconUrl: String? = null
    val mLogoBitmap: Bitmap? = null
    val renderType: String = "standin"

    /** Title, body and call to action of the placeholder. */
    fun o0oOooOO(): String? = "Ad"
    fun oOOOo0Oo(): String? = param.positionName
    fun ooO0o0Oo(): String? = "Open"

    /** The media view: a solid block that the SDK hands over. */
    fun o000O(): View? = View(ADManager.getInstance().context()).apply {
        setBackgroundColor(Color.rgb(0x33, 0x88, 0xCC))
        minimumHeight = 120
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 360)
    }

    /** Registers the views that report a click. */
    fun o0oOoO0(parent: ViewGroup, clickViews: List<View>?, params: ViewGroup.LayoutParams) {
        (clickViews ?: listOf(parent)).forEach { v -> v.setOnClickListener { ADManager.getInstance().click(param) } }
    }
}
