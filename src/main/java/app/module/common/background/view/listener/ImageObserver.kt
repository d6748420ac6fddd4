package app.module.common.background.view.listener

import androidx.lifecycle.Observer
import app.background.model.ThemePack
import app.popup.ListPopup
import com.mc.cpyr.molule_change_background.view.dialog.GalleryDialogFragment

/** The album's folders: the header's popup lists them; a pick goes to the dialog, its close too. */
class ImageObserver(private val fragment: GalleryDialogFragment) : Observer<List<ThemePack>> {
    override fun onChanged(value: List<ThemePack>) {
        if (fragment.popupWindow == null) {
            fragment.popupWindow = ListPopup(fragment.requireActivity(), value.toMutableList()).apply {
                adapter.listener = fragment
                dismissListener = fragment
            }
        }
    }
}
