package app.cache.store.ui

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.chat.presenter.databinding.SafBinding
import host.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HelpFragmentTest {

    @Test
    fun theHelpPageHidesItsInfoWithoutTheArgumentAndItsCloseIconClosesItsActivity() {
        Host.application()
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().visible().get()
        val page = HelpFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val binding = page.binding as SafBinding
        assertEquals(View.GONE, binding.infoView.visibility)

        assertFalse(host.isFinishing)
        binding.closeButton.performClick()
        assertTrue(host.isFinishing)
    }
}
