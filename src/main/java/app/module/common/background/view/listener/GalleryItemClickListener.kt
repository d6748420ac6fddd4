package app.module.common.background.view.listener

import android.view.View
import app.background.model.ThemeItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.mc.cpyr.molule_change_background.view.dialog.GalleryDialogFragment

/** A tap on a photo of the album hands its path to the activity's image model and closes the dialog. */
class GalleryItemClickListener(private val fragment: GalleryDialogFragment) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.data[position] as ThemeItem
        if (item.itemType != 1) return
        fragment.activityViewModel.paths.value = item.label
        fragment.dismiss()
    }
}
