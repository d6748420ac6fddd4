/*
 * Binds an item view for an ItemHolder. A click on its exit view cancels the holder, then opens an
 * AppCompat alert dialog with text decoded at runtime. The positive button runs
 * FinishActivityListener for the same fragment, and the negative button runs NoOpDialogListener.
 */
package app.ui.animation

import android.view.View
import androidx.appcompat.app.AlertDialog
import app.cache.store.AppConfig
import app.ui.popup.CustomPopup as ItemHolder
import app.common.codec.text.ByteStringDecoder
import com.qq.e.R
import oO00OO00.o0O00o.ooOo0Oo_2

class ConfirmDialogBinder(
    val fragment: AnimationFragment
) : ItemHolder.ItemBinder {

    override fun bind(item: View, holder: ItemHolder) {
        val exitButton = item.findViewById<View>(net.gandroidkuj.ujbctseasy.R.id.qh2)
        exitButton.setOnClickListener {
            val logger = AppConfig.getLogger()
            // undo the chained XOR encoding
            val bs = ByteArray(1)
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (bs[0].toInt() xor 9).toByte()
            logger.log(String(bs, Charsets.UTF_8))
            // The holder is cancelled before the dialog is built. Choosing the negative button
            // therefore does not bring it back.
            holder.cancel()

            // requireContext throws IllegalStateException if the fragment is no longer attached
            // when the exit view is clicked.
            AlertDialog.Builder(fragment.requireContext(), R.style.Theme_AppCompat_Light_Dialog_Alert)
                .setTitle(ooOo0Oo_2.ooOooO0O(byteArrayOf(), 200))
                .setMessage(ByteStringDecoder.decode(byteArrayOf(), 145))
                .setPositiveButton(ByteStringDecoder.decode(byteArrayOf(), 225), FinishActivityListener(fragment))
                .setNegativeButton(ByteStringDecoder.decode(byteArrayOf(), 234), NoOpDialogListener)
                .create()
                .show()
        }
    }
}
