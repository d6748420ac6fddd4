package app.core.mvp.kit.common.presenter

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment

/** Runs a dialog's steps on the main thread, while the dialog is still added. */
class RewardPresenter(private val owner: Fragment) {
    private val handler = Handler(Looper.getMainLooper())

    fun submit(task: Runnable) {
        handler.post { if (owner.isAdded) task.run() }
    }
}
