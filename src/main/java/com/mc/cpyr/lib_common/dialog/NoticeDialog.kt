package com.mc.cpyr.lib_common.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** The notice that the magic camera home shows from its second count on: a plain dialog that its button closes. */
class NoticeDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext()).setPositiveButton(android.R.string.ok, null).create()

    fun showDialog(manager: FragmentManager, tag: String) {
        show(manager, tag)
    }
}
