/*
 * Shows a message dialog that only its two buttons can close. newInstance stores the two strings
 * in the arguments Bundle. onActivityCreated reads the arguments back into the two fields, shows
 * them in the bound views and wires the buttons. Each button passes a DialogInterface button
 * constant to onClearResult before dismissing.
 */
package app.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.base.ui.dialog.fragment.AdFragment
import app.common.security.strings.codec.ByteStringDecoder
import app.ui.main.screen.databinding.MessageDialogBinding
import core.text.StringDecoder

class MessageDialogFragment2 : AdFragment() {

    var previewThread = ""
    var cameraController = ""

    lateinit var binding: MessageDialogBinding

    override fun onClearResult() {
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding? {
        // Assigns the lateinit binding as a side effect. onActivityCreated reads binding, so this
        // must have run first, or an UninitializedPropertyAccessException is thrown.
        return MessageDialogBinding.inflate(inflater, container, false)
            .also { binding = it }


    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        // With the two calls above, this listener consumes the back key, so neither back, an
        // outside touch nor cancel dismisses the dialog.
        dialog?.setOnKeyListener(BackKeyListenerDup())

        arguments?.run {
            // A missing key or null arguments leave both fields as empty strings rather than null.
            previewThread = getString(StringDecoder.decode(byteArrayOf(), 67), "")
            cameraController = getString(ByteStringDecoder.decode(byteArrayOf(), 237), "")
        }


        binding.previewThread.text = previewThread
        binding.cameraController.text = cameraController

        binding.btnPurchase.setOnClickListener {
            onClearResult(DialogInterface.BUTTON_NEUTRAL)
            // dismissAllowingStateLoss avoids the exception a plain dismiss throws after state has
            // been saved.
            dismissAllowingStateLoss()
        }
        binding.btnCancel.setOnClickListener {
            onClearResult(DialogInterface.BUTTON_POSITIVE)
            dismissAllowingStateLoss()
        }
    }

    companion object Factory {

        // Decoded when the class is loaded; the results are not kept.
        init {
            ByteStringDecoder.decode(byteArrayOf(), 27)
            ByteStringDecoder.decode(byteArrayOf(), 165)
        }

        fun newInstance(previewThread:String, cameraController: String) = MessageDialogFragment2().apply {
            val b = Bundle().apply {
                putString(StringDecoder.decode(byteArrayOf(), 163), previewThread)
                putString(StringDecoder.decode(byteArrayOf(), 216), cameraController)

            }
            arguments = b
        }
    }

}
