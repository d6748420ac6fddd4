package com.app.camera.core.popup

import android.os.Bundle
import app.shared.crypto.text.codec.TextCipher
import app.ui.dialog.MessageDialogFragment
import support.text.StringDecoder

/** The popup with a title and a text: the app's message dialog, handed both under the keys it reads them by. */
object ClickDialog {

    fun show(title: String, text: String): MessageDialogFragment = MessageDialogFragment().apply {
        arguments = Bundle().apply {
            putString(StringDecoder.decode(byteArrayOf(), 79), title)
            putString(TextCipher.decode(byteArrayOf(), 0), text)
        }
    }
}
