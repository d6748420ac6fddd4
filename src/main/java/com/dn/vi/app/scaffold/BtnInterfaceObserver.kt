package com.dn.vi.app.scaffold

import androidx.fragment.app.Fragment
import app.media.model.ValueConsumer

/** Hands the result code of a dialog's buttons to whoever waits for it, once. */
class BtnInterfaceObserver(val fragment: Fragment) {
    var listener: ValueConsumer<Int?>? = null

    fun onResult(code: Int) {
        val waiting = listener ?: return
        listener = null
        waiting.accept(code)
    }
}
