package app.popup

import android.util.Log
import android.view.MotionEvent
import android.view.View
import app.text.strings.codec.impl.StringCodec
import oO00OO00.o0O00o.ooOo0Oo_2

/**
 * Dismiss touch listener implementación
 *
 * @property popup Popup emergente de la lista
 */
class DismissTouchListener(val popup: ListPopup) : View.OnTouchListener {

    /**
     * Cierra la popup cuando se toca fuera de ella
     *
     * @param v Vista que recibió el evento táctil
     * @param event Evento táctil recibido
     */
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_OUTSIDE) {
            Log.i(
                StringCodec.decode(byteArrayOf(), 158),
                ooOo0Oo_2.ooOooO0O(byteArrayOf(), 14)
            )

            popup.dismiss()
        }
        return false
    }
}
