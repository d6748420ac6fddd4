/*
 * Shows the app's own launcher icon or hides itself, decided once at construction. The constructor
 * reads a string from SessionManager under a decoded key and compares it against another decoded
 * constant. On a match, or an empty value, it becomes visible and loads the icon through
 * getAppIcon(). Otherwise it is GONE. Later changes to that stored value do not affect an existing
 * view.
 */
package com.tz.gg.zz.popup.view

import android.annotation.SuppressLint
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.view.View
import app.ad.net.SessionManager
import app.util.codec.bytes.text.BytesDecoder
import base.text.StringDecoder
import com.google.android.material.imageview.ShapeableImageView

class IconImageView : ShapeableImageView {
    constructor(context: android.content.Context, attrs: android.util.AttributeSet?) : super(
        context,
        attrs,
        0
    ) {

        //隐藏logo
        val value = SessionManager.getString(StringDecoder.decode(byteArrayOf(), 242))
        // A missing or empty stored value counts the same as the decoded value and leaves the icon
        // visible.
        if (value.isEmpty() || value == BytesDecoder.decode(byteArrayOf(), 237)) {
            visibility = View.VISIBLE
            val icon = getAppIcon()
            if (icon != null) setImageDrawable(icon)
        } else {
            visibility = View.GONE
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun getAppIcon(): android.graphics.drawable.Drawable? {
        // Any lookup failure, such as PackageManager.NameNotFoundException, is printed and returns
        // null, so the view keeps no image.
        try {
            val pm: PackageManager = context.packageManager
            val applicationInfo: ApplicationInfo =
                pm.getApplicationInfo(context.packageName, 0)
            return applicationInfo.loadIcon(pm)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }
}
