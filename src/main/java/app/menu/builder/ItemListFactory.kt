/*
 * Builds a fixed list of photo items for a captured face, picking the set by the position of the
 * face's type in its enum. The first item of each set shows the face's own bitmap, or a bundled
 * fallback drawable, together with a successful result. The other items are decoded from bundled
 * drawables, with labels produced by the two string decoders. Resources are fetched through the
 * app component's context each time they are read.
 */
package app.menu.builder

import android.content.res.Resources
import android.graphics.BitmapFactory
import net.gandroidkuj.ujbctseasy.R
import common.text.StringDecoder
import app.util.text.cipher.StringCipher
import app.core.di.component.base.holder.AppComponentHolder
import app.camera.face.result.FaceImage
import app.model.face.PhotoItem

// 该对象按人脸图像的类型构建结果项列表
object ItemListFactory {
    /**
     * Returns an empty list for a null face or for an unmatched type ordinal. Every call decodes
     * new bitmaps, so no list or bitmap is shared between calls.
     */
    fun buildItems(face: FaceImage?): List<PhotoItem> {
        if (face == null) {
            return ArrayList()
        }
        // Branching on ordinal ties each set to the enum's declaration order, so reordering those
        // constants changes which set a face gets. Ordinal 0 yields five items, 1 yields four, 2
        // yields two and 3 yields three.
        return when (face.type.ordinal) {
            0 -> {
                // Falls back to a bundled drawable when the face has no bitmap, so the lead item
                // always has an image.
                val bitmap = face.bitmap ?: BitmapFactory.decodeResource(resources, R.drawable.m48)
                // The lead item's result reuses that same bitmap and is marked successful.
                val result2 = PhotoItem.ItemResult(success = true, image = bitmap)
                ArrayList<PhotoItem>().apply {
                    add(PhotoItem(bitmap, StringDecoder.decode(byteArrayOf(), 168), 0L, selected = false, marked = false, result = result2))
                    // Only the second item of each set is passed selected = true, so it starts as
                    // the chosen entry.
                    add(PhotoItem(BitmapFactory.decodeResource(resources, R.drawable.ox5), StringCipher.decode(byteArrayOf(), 142), 80L, selected = true))
                    add(PhotoItem(BitmapFactory.decodeResource(resources, R.drawable.mw8), StringCipher.decode(byteArrayOf(), 221), 70L))
                    add(PhotoItem(BitmapFactory.decodeResource(resources, R.drawable.luj), StringDecoder.decode(byteArrayOf(), 38), 60L))
                    add(PhotoItem(BitmapFactory.decodeResource(resources, R.drawable.fxu), StringCipher.decode(byteArrayOf(), 194), 50L))
                }
            }
            1 -> {
                val bitmap = face.bitmap ?: BitmapFactory.decodeResource(resources, R.drawable.m48)
                val result2 = PhotoItem.ItemResult(success = true, image = bitmap)
                ArrayList<PhotoItem>().apply {
                    add(PhotoItem(bitmap, StringDecoder.decode(byteArrayOf(), 148), 10L, selected = false, marked = false, result = result2))
                    add(PhotoItem(BitmapFactory.decodeResource(resources, R.drawable.r3q), StringDecoder.decode(byteArrayOf(), 119), 10L, selected = true))
                    add(PhotoItem(BitmapFactory.decodeResource(resources, R.drawable.ego), StringCipher.decode(byteArrayOf(), 116), 20L))
                    add(PhotoItem(BitmapFactory.decodeResource(resources, R.drawable.hb7), StringCipher.decode(byteArrayOf(), 101), 30L))
                }
            }
            2 -> {
                val bitmap = face.bitmap ?: BitmapFactory.decodeResource(resources, R.drawable.m48)
                val result2 = PhotoItem.ItemResult(success = true, image = bitmap)
                ArrayList<PhotoItem>().apply {
                    add(PhotoItem(bitmap, StringDecoder.decode(byteArrayOf(), 60), 0L, selected = false, marked = false, result = result2))
                    add(PhotoItem(BitmapFactory.decodeResource(resources, R.drawable.x7e), StringCipher.decode(byteArrayOf(), 88), 50L, selected = true))
                }
            }
            3 -> {
                val bitmap = face.bitmap ?: BitmapFactory.decodeResource(resources, R.drawable.m48)
                val result2 = PhotoItem.ItemResult(success = true, image = bitmap)
                ArrayList<PhotoItem>().apply {
                    add(PhotoItem(bitmap, StringCipher.decode(byteArrayOf(), 15), -1L, selected = false, marked = false, result = result2))
                    add(PhotoItem(BitmapFactory.decodeResource(resources, R.drawable.l0y), StringCipher.decode(byteArrayOf(), 225), 1L, selected = true))
                    add(PhotoItem(BitmapFactory.decodeResource(resources, R.drawable.hbf), StringCipher.decode(byteArrayOf(), 165), 0L))
                }
            }
            else -> ArrayList()
        }
    }

    /**
     * Re-read from the base app component's context on every access; this object caches nothing.
     */
    private val resources: Resources
        get() = AppComponentHolder.baseAppComponent.context().getResources()
}
