/*
 * Shows a dialog that the user cannot cancel, with a title, a message and two buttons, and reports
 * which button was pressed. The base class inflates the two layout through createBinding, which
 * stores the binding. onActivityCreated then locks the dialog, reads the title and message from
 * the fragment arguments, fills the views and wires the buttons. Each button logs an event, stores
 * its DialogInterface button code as the result and dismisses the dialog.
 */
package app.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.base.ui.dialog.fragment.AdFragment
import app.cache.mapping.EventDispatcher
import app.shared.crypto.text.codec.TextCipher
import app.ui.feature.popup.databinding.DialogTwoBinding
import net.gandroidkuj.ujbctseasy.R
import support.text.StringDecoder

class MessageDialogFragment : AdFragment() {
    var title: String = ""
    lateinit var binding: DialogTwoBinding
    var message: String = ""

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        val view = DataBindingUtil.inflate<DialogTwoBinding>(inflater, R.layout.two, container, false, null)
        binding = view
        return view
    }

    override fun onViewInflated() {

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener(BackKeyListener())

        // If the arguments or either key are missing, title and message stay empty strings, so the
        // views show blank text and nothing fails.
        arguments?.let { args ->
            args.getString(StringDecoder.decode(byteArrayOf(), 79), "")?.let { str -> title = str }
            args.getString(TextCipher.decode(byteArrayOf(), 0), "")?.let { str -> message = str }
        }

        binding.titleView.setText(title)
        binding.messageView.setText(message)

        binding.confirmButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                EventDispatcher.log(StringDecoder.decode(byteArrayOf(), 18))
                // Confirm gives BUTTON_POSITIVE and the other button gives BUTTON_NEUTRAL, so
                // callers can tell the two apart by the result code.
                setResult(DialogInterface.BUTTON_POSITIVE)
                // Allowing state loss lets the dismiss go through even after the host has saved
                // its state.
                dismissAllowingStateLoss()
            }
        })

        binding.neutralButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                EventDispatcher.log(TextCipher.decode(byteArrayOf(), 32))
                setResult(DialogInterface.BUTTON_NEUTRAL)
                dismissAllowingStateLoss()
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        // Runs the decoder once at class load; the results are not kept.
        init {
            TextCipher.decode(byteArrayOf(), 147)
            TextCipher.decode(byteArrayOf(), 116)
        }
    }
}
