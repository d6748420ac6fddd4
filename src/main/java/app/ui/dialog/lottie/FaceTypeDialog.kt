/*
 * Shows a dialog that can't be cancelled and offers one face effect other than the one named in
 * its arguments, then reports the user's choice through setResult. createBinding inflates the
 * layout and keeps the binding, and onActivityCreated then fills it in. It reads the face value,
 * maps it to a FaceType, picks a different index from 0 to 3 at random and sets the image and
 * texts for that index. The close view reports -2 and the confirm button reports the picked index,
 * and each then dismisses the dialog.
 */
package app.ui.dialog.lottie

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.ViewDataBinding
import app.base.ui.dialog.fragment.AdFragment
import app.account.session.setOnClickDebounced
import app.main.core.ui.databinding.FaceTypeBinding
import app.camera.media.LogHelper
import app.ui.storage.EventTracker
import app.text.codec.bytes.decode.ByteStringDecoder
import com.mc.cpyr.lib_camera.FaceType
import net.gandroidkuj.ujbctseasy.R
import support.text.StringDecoder

class FaceTypeDialog : AdFragment(){

    /**
     * Assigned only in createBinding, so onActivityCreated relies on that having run first;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FaceTypeBinding
    /**
     * Stays empty when the dialog has no arguments, and the lookup below then usually falls back
     * to the default type.
     */
    var faceValue:String = ""

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        return FaceTypeBinding.inflate(inflater, container, false).also {
            binding = it
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        configureDialog()
        arguments?.let {
            // A missing key gives the default "" rather than null.
            faceValue = it.getString(StringDecoder.decode(byteArrayOf(), 187), "")
            LogHelper.logger.log(ByteStringDecoder.decode(byteArrayOf(), 154) + faceValue)
        }

        // find returns null when no enum value matches, and the elvis operator turns that into
        // BACK_CHILDHOOD; for example, an unknown value "xyz" ends up with BACK_CHILDHOOD's
        // ordinal.
        val faceType = try {
            FaceType.values().find { it.value == faceValue }
        } catch (e: Exception) {
            null
        } ?: FaceType.BACK_CHILDHOOD

        LogHelper.logger.log(ByteStringDecoder.decode(byteArrayOf(), 123) + faceType.ordinal)

        // Pick one of the other face types at random
        val types =  listOf(0, 1, 2 ,3)
        // Removing the current ordinal means an ordinal of 1 leaves 0, 2 or 3 to choose from; an
        // ordinal above 3 removes nothing, so all four can come up.
        val result = types.filter { it != faceType.ordinal }.random()
        LogHelper.logger.log(StringDecoder.decode(byteArrayOf(), 37) + result)
        // Each index in the list needs a branch here, or the dialog shows the layout's default
        // image and text.
        when (result) {
            0 -> {
                binding.faceImage.setImageResource(R.drawable.face_age_change)
                binding.titleText.text = ByteStringDecoder.decode(byteArrayOf(), 63)
                binding.contentText.text = ByteStringDecoder.decode(byteArrayOf(), 130)
            }
            1 -> {
                binding.faceImage.setImageResource(R.drawable.face_back_childhood)
                binding.titleText.text = ByteStringDecoder.decode(byteArrayOf(), 70)
                binding.contentText.text = ByteStringDecoder.decode(byteArrayOf(), 87)
            }
            2 -> {
                binding.faceImage.setImageResource(R.drawable.face_cartoon)
                binding.titleText.text = ByteStringDecoder.decode(byteArrayOf(), 203)
                binding.contentText.text = StringDecoder.decode(byteArrayOf(), 19)
            }
            3 -> {
                binding.faceImage.setImageResource(R.drawable.face_swap_gender)
                binding.titleText.text = StringDecoder.decode(byteArrayOf(), 193)
                binding.contentText.text = StringDecoder.decode(byteArrayOf(), 114)
            }
        }
        binding.closeView.setOnClickListener {
            EventTracker.logAdClick()
            // -2 lies outside 0 to 3, so whoever reads the result can tell a close apart from a
            // chosen effect.
            setResult(-2)
            dismissAllowingStateLoss()
        }
        binding.confirmButton.setOnClickDebounced {
            // Sends the same randomly picked index that chose the image and texts shown.
            setResult(result)
            dismissAllowingStateLoss()
        }
    }

    /**
     * Does nothing while dialog is null, so it only takes effect once the dialog exists, as it
     * does after super.onActivityCreated.
     */
    fun configureDialog() {
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener(OnBackKeyListener())
    }

    // Consumes the back key so the dialog cannot be dismissed with it
    internal class OnBackKeyListener : DialogInterface.OnKeyListener {
        /**
         * Returning true consumes both the down and up events of the back key; every other key
         * returns false and is handled as usual.
         */
        override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return true
            }
            return false
        }
    }

    override fun getWindowHeight(): Int {
        return WindowManager.LayoutParams.WRAP_CONTENT
    }

    /**
     * A transparent window background leaves only the inflated layout visible.
     */
    override fun getBackgroundDrawable(): Drawable {
        return ColorDrawable(Color.TRANSPARENT)
    }

    // the base has no such hook
    fun onPreShow() {
    }

    override fun onDestroyView(){
        super.onDestroyView()
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 189)
        }
    }
}
