/*
 * Rebuilds the gallery dialog's list popup each time the observed value changes. The value is cast
 * to a mutable ThemePack list, a new popup is built in the dialog's activity, and it replaces the
 * dialog's previous popupWindow. The dialog receives both item selections and dismissal. The popup
 * is not shown here.
 */
package app.gallery.dialog.ad

import android.net.Uri
import app.popup.ListPopup
import app.background.model.ThemePack
import com.mc.cpyr.molule_change_background.view.dialog.GalleryDialogFragment
import net.gandroidkuj.ujbctseasy.R
import support.lifecycle.LiveDataObserver

class GalleryDataObserver<T>(
    /**
     * 弹窗所在的Dialog
     */
    private val dialog: GalleryDialogFragment,
) : LiveDataObserver<T?> {
    override fun onChanged(it: T?) {
        // requireActivity throws if the dialog is not attached to an activity.
        val context = dialog.requireActivity()
        (it as MutableList<ThemePack>).let { list ->
            dialog.popupWindow = ListPopup(context, list)
            dialog.popupWindow?.apply {
                setAnimationStyle(R.style.pfh)
                adapter.run {
                    listener = dialog
                }
                dismissListener = dialog
            }
        }
    }
}
