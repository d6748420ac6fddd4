package app.background.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/** The tip that the editor's "use" button shows in the app's mode: a plain dialog that its button closes. */
class TipDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext()).setPositiveButton(android.R.string.ok, null).create()
}
