// Stands in for photoviewex's zoomable image view (com.wuzy:photoviewex, not served): an image view that keeps
// the smallest zoom it may be scaled to.
package com.wuzy.photoviewex

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

open class PhotoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {
    var minimumScale = 1f
}
