/*
 * Shows the app's own icon in a shaped image view when a value read through PropertyReader during
 * construction is empty or matches a decoded value. Any other value hides the view with GONE, so
 * it takes no layout space. The icon comes from the package manager for the current package, and a
 * failed lookup leaves the view visible without an image.
 */
package com.tz.scenes.impl.ui.popup.view

import support.util.RuntimeUtils

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import com.google.android.material.imageview.ShapeableImageView

import common.base.env.info.props.PropertyReader

class IconImageView(
    context: Context, attrs: AttributeSet?
) : ShapeableImageView(context, attrs, 0) {

    init {
        val isDebug = PropertyReader.read(RuntimeUtils.decodeString(byteArrayOf(), 84))
        // An empty value is treated the same as the matching one, so the icon also shows when
        // nothing is read.
        if (isDebug.isEmpty() || isDebug == RuntimeUtils.decodeString(byteArrayOf(), 85)) {
            visibility = VISIBLE
            getAppIcon()?.let { setImageDrawable(it) }
        } else {
            visibility = GONE
        }


    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun getAppIcon(): Drawable? {
        // Any exception is caught and reported here, so getAppIcon returns null and init skips
        // setImageDrawable instead of failing construction.
        try {
            // 获取包管理器
            val packageManager: PackageManager = context.packageManager
            // 获取应用信息
            val appInfo: ApplicationInfo = packageManager.getApplicationInfo(
                context.packageName,
                0
            )
            // 返回应用图标
            return appInfo.loadIcon(packageManager)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
