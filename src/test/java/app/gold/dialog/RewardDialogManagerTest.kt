/*
 * Checks that RewardDialogManager refuses to show a reward dialog while the network flag is off.
 * No fragment is added, and a toast with the offline message appears instead. The flag is a shared
 * static, so it is restored in finally even if the show call throws.
 */
package app.gold.dialog

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.network.sync.NetworkUpdateScheduler
import host.Host
import net.gandroidkuj.ujbctseasy.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RewardDialogManagerTest {

    @Test
    fun offlineTheRewardDialogIsRefusedWithAToast() {
        Host.application()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        NetworkUpdateScheduler.enabled = false // what the network check leaves when the phone is offline
        try {
            // The trailing lambda is the manager's callback. It does nothing here because only the
            // refusal is checked.
            RewardDialogManager(activity).showRewardDialog(RewardDialogFragment2.newInstance(0.5f),
                activity.supportFragmentManager, "reward") { }
            shadowOf(Looper.getMainLooper()).idle()
        } finally {
            NetworkUpdateScheduler.enabled = true
        }
        assertTrue(activity.supportFragmentManager.fragments.isEmpty())
        // The toast carries its own view, so its text is read from the TextView inside that view.
        assertEquals(activity.getString(R.string.lg0), ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.w09).text.toString())
    }
}
