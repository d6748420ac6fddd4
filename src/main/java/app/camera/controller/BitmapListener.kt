/*
 * Callback contract for receiving a Bitmap captured by the camera code.
 */
package app.camera.controller

import android.graphics.Bitmap

interface BitmapListener {
    fun onBitmapCaptured(bitmap: Bitmap)
}
