/*
 * Runnable that does nothing until its eighth run. From then on it either prompts for the password
 * or, once the unlock flag is stored, calls showConfirmDialog. The flag lives in the default MMKV
 * store and is written by InputConfirmListener, which also calls showConfirmDialog on success, so
 * later runs skip the prompt.
 */
package app.console.fragment

import android.text.InputFilter
import android.text.InputType
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import app.support.text.codec.bytes.TextDecoder
import com.tencent.mmkv.MMKV
import io.reactivex.rxjava3.kotlin.subscribeBy
import shared.strings.StringDecoder

class PasswordPromptTask(
    private val activity: FragmentActivity
) : Runnable {

    val prefKey = StringDecoder.decode(byteArrayOf( -6,  -47,  -83,  -44,  123,  -26,  27,  -123), 19)
    private var dialog: AlertDialog? = null
    val store: MMKV = MMKV.defaultMMKV()
    private val threshold = 8
    private var tickCount = 0

    override fun run() {
        // The count keeps rising past the threshold, so every run from the eighth onward acts.
        tickCount++
        if (tickCount < threshold) return
        if (activity.isDestroyed) return
        if (!store.decodeBool(prefKey)) {
            // The dialog is built once and reused; later runs only show it again if it has been
            // closed.
            if (dialog == null) {
                val input = EditText(activity).apply {
                    hint = TextDecoder.decode(byteArrayOf( -53,  -11,  -125,  -36,  83,  -67,  31,  0), 56)
                    inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                    // Caps typed input at 20 characters.
                    filters = arrayOf(InputFilter.LengthFilter(20))
                }
                val builder = AlertDialog.Builder(activity, android.R.style.Theme_Material_Light_Dialog)
                    .setTitle(TextDecoder.decode(byteArrayOf( -40,  22,  24,  18,  96,  6,  4,  -100), 218))
                    .setView(input)
                    .setPositiveButton(
                        StringDecoder.decode(byteArrayOf( -40,  -65,  -34,  41,  -54,  -83,  39,  -115), 2),
                        InputConfirmListener(this, input)
                    )
                dialog = builder.create()
                dialog?.show()
            } else if (!dialog!!.isShowing) {
                dialog?.show()
            }
        } else {
            // With the flag set, every qualifying run calls this again.
            showConfirmDialog()
        }
    }

    /**
     * Calls CacheConfig's showForResult with the activity's fragment manager and subscribes a
     * no-op handler, so any emitted Int is ignored.
     */
    fun showConfirmDialog() {
        activity.supportFragmentManager.run {
            CacheConfig()
                .showForResult(this, TextDecoder.decode(byteArrayOf( -92,  -7,  -11,  70,  10,  -102,  -15,  6), 104))
                .subscribeBy(onNext = PromptIntIgnoreLambda)
        }
    }
}
