package app.gallery.dialog.ad

import androidx.recyclerview.widget.GridLayoutManager

import com.mc.cpyr.molule_change_background.view.dialog.GalleryDialogFragment

class GallerySpanSizeLookup(
        val fragment: GalleryDialogFragment
) : GridLayoutManager.SpanSizeLookup() {

    // Items of layout type 2 take three spans, all others one
    override fun getSpanSize(position: Int): Int {
        return fragment.adapter?.data?.getOrNull(position)?.run {
            if (itemType == 2) 3 else 1
        } ?: 1
    }
}
