/*
 * Wraps a bitmap with its name and timestamp plus mutable selected, marked and result state;
 * ImageAdapter draws the bitmap, the name and the selected flag.
 */
package app.model.face

import android.graphics.Bitmap

data class PhotoItem(
    val bitmap: Bitmap,
    val name: String,
    val timestamp: Long,
    var selected: Boolean = false,
    var marked: Boolean = false,
    var result: ItemResult? = null,
) {
    /**
     * A result may report success with no image, since image is nullable.
     */
    data class ItemResult(
        val success: Boolean,
        val image: Bitmap?,
    )
}
