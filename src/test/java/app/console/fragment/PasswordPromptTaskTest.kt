/*
 * Drives the console's password gate. PasswordPromptTask shows its dialog only on the eighth run,
 * and a wrong entry closes the dialog without opening the CacheConfig sheet. showConfirmDialog
 * then opens the sheet directly, and the first status rows are polled until they fill in. The
 * online config is swapped in for that phase and restored in a finally block, so later tests see
 * the session state they started with.
 */
package app.console.fragment

import android.content.DialogInterface
import android.os.Looper
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import app.ad.net.OnlineConfigData
import app.ad.net.SessionManager
import app.ad.net.model.RemoteConfig
import app.cache.mapping.AppConfig
import host.Host
import net.proxy.console.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PasswordPromptTaskTest {

    /**
     * Searches a view tree depth-first for the first EditText and returns null when there is none;
     * the dialog's field is found this way rather than by id.
     */
    private fun editText(view: View): EditText? = view as? EditText
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { editText(group.getChildAt(it)) } }

    @Test
    fun eightTapsAskThePasswordAndTheConsoleListsItsStates() {
        Host.application()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val task = PasswordPromptTask(activity)
        // Seven runs stay below the threshold, so no dialog exists yet; the eighth run shows it.
        repeat(7) { task.run() }
        assertNull(ShadowDialog.getLatestDialog())
        task.run()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)

        // the field hides what is typed
        assertTrue(editText(dialog.window!!.decorView)!!.transformationMethod is PasswordTransformationMethod)

        // a wrong password closes the dialog and opens nothing
        editText(dialog.window!!.decorView)!!.setText("0")
        // A wrong value on the positive button must leave no CacheConfig behind once the looper
        // has drained.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.fragments.none { it is CacheConfig })

        // the right password is built from hidden bytes: the sheet opens as InputConfirmListener opens it then
        val saved = SessionManager.stateSubject.value
        SessionManager.stateSubject.value = OnlineConfigData(configB = RemoteConfig().apply { noticeText = "notice" })
        try {
            // Opens the sheet the way an accepted password would, without typing one.
            task.showConfirmDialog()
            // The first lookup's result is thrown away: draining the looper lets the commit
            // finish, and only then is the single CacheConfig taken.
            val console = activity.supportFragmentManager.fragments.filterIsInstance<CacheConfig>().let {
                shadowOf(Looper.getMainLooper()).idle()
                activity.supportFragmentManager.fragments.filterIsInstance<CacheConfig>().single()
            }
            fun statuses() = (0 until console.binding.recyclerView.childCount).map {
                console.binding.recyclerView.getChildAt(it).findViewById<TextView>(R.id.status).text.toString()
            }
            // Waits up to 20 s until the first two status rows are non-empty, advancing the main
            // looper clock by 50 ms per pass; rows filled later than that fail the check below.
            val deadline = System.currentTimeMillis() + 20000
            while (statuses().take(2).any { it.isEmpty() } && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                Thread.sleep(20)
            }
            // activity counter, remote config notice, last network time (its format is a hidden string: empty here)
            assertEquals(listOf(AppConfig.createdCount.toString(), "notices", ""), statuses())
        } finally {
            // Restores the earlier config even when an assertion above fails.
            SessionManager.stateSubject.value = saved
        }
    }
}
