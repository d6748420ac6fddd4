package app.chat.presenter

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.common.base.core.ui.fragment.FeedbackCoroutine

class ItemActionHandler(private val fragment: FeedbackCoroutine) : TabBinder {
    override fun bindView(item: BaseViewModel, view: View?) {
        val activity = fragment.context as? FragmentActivity ?: return
        ItemViewer.AdLauncher.launch(activity, item)
    }
}
