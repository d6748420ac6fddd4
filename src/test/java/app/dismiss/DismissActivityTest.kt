/*
 * Starts DismissActivity and checks that it stays open until its close view is clicked, after
 * which it is finishing.
 */
package app.dismiss

import android.content.Intent
import host.Host
import net.gandroidkuj.ujbctseasy.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DismissActivityTest {

    @Test
    fun closeButtonFinishesThePage() {
        val activity = Host.start(Intent(Host.application(), DismissActivity::class.java)) as DismissActivity
        assertFalse(activity.isFinishing)
        // The click alone must finish the activity; the test makes no other call.
        activity.findViewById<android.view.View>(R.id.w6o).performClick()
        assertTrue(activity.isFinishing)
    }
}
