/*
 * Checks that a binding fragment calls loadData only the first time it is both shown and resumed.
 * It must not load while added hidden, and must not load again after a later pause and resume.
 * CountingPage only counts the calls.
 */
package app.ui.base

import android.os.Looper
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import host.Host
import net.gandroidkuj.ujbctseasy.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

class CountingPage : BaseBindingFragment<ViewDataBinding>() {
    var loads = 0
    override fun getLayoutId() = R.layout.container_title
    override fun loadData() {
        loads++
    }
}

@RunWith(RobolectricTestRunner::class)
class BaseBindingFragmentTest {

    @Test
    fun loadsOnceWhenFirstShownAndResumed() {
        Host.application() // the app's WorkManager, which its resume hook asks for
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = CountingPage()
        // Adding and hiding in one transaction resumes the page without it ever being shown, which
        // is the case that must not load.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).hide(page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, page.loads)
        activity.supportFragmentManager.beginTransaction().show(page).commitNow()
        assertEquals(1, page.loads)
        // Calling the lifecycle methods directly gives a second resume without recreating the
        // view.
        page.onPause()
        page.onResume()
        assertEquals(1, page.loads)
    }
}
