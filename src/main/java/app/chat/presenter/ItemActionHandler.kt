/*
 * Binding launches the item through AdLauncher from the fragment's host activity. It does nothing
 * when the fragment's context is not a FragmentActivity.
 */
package app.chat.presenter

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.ad.launch.AdLauncher
import base.ui.fragment.Interactor as FeedbackCoroutine

class ItemActionHandler(private val fragment: FeedbackCoroutine) : TabBinder {
    override fun bindView(item: BaseViewModel, view: View) {
        val activity = fragment.context as? FragmentActivity ?: return
        AdLauncher.launch(activity, item)
    }
}
