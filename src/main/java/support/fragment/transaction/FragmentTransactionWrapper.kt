package support.fragment.transaction

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** One fragment transaction of [fragmentManager], in the form that the app's launchers build it. */
class FragmentTransactionWrapper(fragmentManager: FragmentManager) {
    private val transaction = fragmentManager.beginTransaction()

    fun setCustomAnimations(enter: Int, exit: Int) {
        transaction.setCustomAnimations(enter, exit)
    }

    fun addFragment(containerViewId: Int, fragment: Fragment, tag: String) {
        transaction.add(containerViewId, fragment, tag)
    }

    fun commit() {
        transaction.commit()
    }
}
