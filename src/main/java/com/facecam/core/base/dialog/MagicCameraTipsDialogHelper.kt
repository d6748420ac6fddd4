package com.facecam.core.base.dialog

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.base.ui.dialog.fragment.AdFragment

/** Shows the face-effect pages' dialogs and hands a dialog's result code to its caller while [owner] lives. */
class MagicCameraTipsDialogHelper(private val owner: LifecycleOwner) {

    fun show(dialog: AdFragment, manager: FragmentManager, tag: String, onResult: (Int) -> Unit) {
        dialog.showForResult(manager, tag).subscribe { code ->
            if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) onResult(code)
        }
    }
}
