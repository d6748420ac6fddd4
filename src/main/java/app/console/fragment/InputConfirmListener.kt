/*
 * Checks the dialog entry against a password that is rebuilt on each click from encoded bytes
 * placed around today's formatted date. A match records the unlock flag in the task's store and
 * opens its confirm dialog; a mismatch just closes the dialog.
 */
package app.console.fragment

import android.content.DialogInterface
import android.widget.EditText
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import shared.strings.StringDecoder

class InputConfirmListener(
    private val task: PasswordPromptTask,
    private val inputField: EditText
) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        // Read before the field is cleared, since clearing it would erase the entry.
        val inputText = inputField.text.toString()
        di.dismiss()
        inputField.setText("")
        val sdf = SimpleDateFormat(StringDecoder.decode(byteArrayOf( -105,  -34,  -22,  -7,  127,  -41,  22,  77), 191), Locale.getDefault())
        val dateStr = sdf.format(Date())
        // Expected input: decoded prefix, today's date, decoded suffix
        val prefixBytes = byteArrayOf( -2,  -65,  -98,  88,  -54,  -46,  31,  -2,  -28)
        // Runs from the end downward, so each byte is XORed with its neighbour's still-unchanged
        // value.
        for (index in 8 downTo 1) {
            prefixBytes[index] = (prefixBytes[index].toInt() xor prefixBytes[index - 1].toInt()).toByte()
        }
        prefixBytes[0] = (211 xor prefixBytes[0].toInt()).toByte()
        val suffixBytes = byteArrayOf(-39)
        suffixBytes[0] = (239 xor suffixBytes[0].toInt()).toByte()
        val correctPassword = String(prefixBytes, Charsets.UTF_8) + dateStr + String(suffixBytes, Charsets.UTF_8)
        if (inputText == correctPassword) {
            task.store.encode(task.prefKey, true)
            task.showConfirmDialog()
        }
    }
}
