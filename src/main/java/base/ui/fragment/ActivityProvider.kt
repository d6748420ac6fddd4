package base.ui.fragment

import androidx.fragment.app.FragmentActivity

/** A page's scope on the activity that shows it. */
class ActivityProvider(val activity: FragmentActivity) : Interactor {
    override val context get() = activity
}
