/*
 * Binds an item view so that tapping its text label logs an event, dismisses the item holder and
 * opens a two-button alert dialog on the host fragment. The private decodeChained helper builds
 * the logged string.
 */
package app.cache.store.ui

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.cache.store.AppConfig
import app.util.codec.text.bytes.ByteStringDecoder
import lib.text.StringDecoder
import net.gandroidkuj.ujbctseasy.R

class DialogBinder( val host: SplashFragment ): Items.ItemHolder.ItemBinder {
    override fun bind( view: View, holder: Items.ItemHolder ) {

        // The view with id p0f is cast to TextView, so a view of any other type throws
        // ClassCastException here.
        view.findViewById<View>( R.id.p0f ).let { it as TextView }.apply {
            setText( ByteStringDecoder.decode(byteArrayOf(), 210) )
            setOnClickListener {
                AppConfig.prefs.log(decodeChained(byteArrayOf(), 114))
                holder.dismiss()
                // Inside with(host), requireContext() resolves against the fragment, which must
                // still be attached when the click fires.
                with( host ) {
                    val dialogBuilder = AlertDialog.Builder(
                        requireContext(),
                        com.qq.e.R.style.Theme_AppCompat_Light_Dialog_Alert
                    ).setTitle( StringDecoder.decode(byteArrayOf(), 101) ).setMessage( ByteStringDecoder.decode(byteArrayOf(), 195) )
                        .setNegativeButton( StringDecoder.decode(byteArrayOf(), 118), ExitDialogListener( host ) )
                        .setPositiveButton( StringDecoder.decode(byteArrayOf(), 67), NoOpDialogListener )

                    dialogBuilder.create().apply {
                        show()
                        // -1 and -2 are BUTTON_POSITIVE and BUTTON_NEGATIVE; getButton only
                        // returns them once show() has run, so these calls must come after it.
                        getButton(-1).setTextColor( Color.BLACK )
                        getButton(-2).setTextColor( Color.BLACK )
                    }
                }
            }
        }
    }
}

// Decodes an XOR-chained byte string with the given key.
private fun decodeChained(bytes: ByteArray, key: Int): String {
    // Walks from the end down to index 1, XORing each byte with its still-unchanged left
    // neighbour; for example [3, 5] becomes [3, 6].
    for (i in bytes.size - 1 downTo 1) {
        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
    }
    // Only byte 0 is combined with the key; with key 114, a first byte of 3 becomes 113.
    bytes[0] = (key xor bytes[0].toInt()).toByte()
    return String(bytes, Charsets.UTF_8)
}
