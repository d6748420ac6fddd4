/*
 * Sets up the splash ad loader and a one-entry ad request queue, then shows DialogBinding for a
 * result. It checks that exactly one ad view lands in the dialog's container, that confirming
 * emits -2, and that the dialog then leaves the fragment manager.
 */
package app.feature.main.ui.dialog

import ad.splash.loader.RequestBuilder
import ad.splash.loader.SplashAdLoader
import ad.status.AdSpec
import ad.status.AdSpecList
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.ad.binding.AdController
import app.media.model.Resource
import com.airbnb.lottie.LottieTask
import host.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DialogBindingTest {

    @Test
    fun theNativeAdDialogShowsItsAdAndGivesItsResultOnConfirm() {
        Host.application()
        LottieTask.EXECUTOR = java.util.concurrent.Executor { } // the dialog's animation (hidden name) never loads here
        SplashAdLoader.getInstance().value = AdController()
        // Both are shared singletons: the filters are emptied and the queue holds a single spec,
        // which the container's child count of 1 below relies on.
        RequestBuilder.getInstance().filters.clear()
        RequestBuilder.getInstance().requestQueue.value = Resource(0, "", AdSpecList(listOf(AdSpec("", "", "n1"))))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Collects every value the result stream emits, so the check below also fails if more than
        // one value arrives.
        val results = mutableListOf<Int>()

        val dialog = DialogBinding()
        dialog.showForResult(activity.supportFragmentManager, "d").subscribe { results += it }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, dialog.binding.container.childCount)

        dialog.binding.confirmButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Confirming emits exactly one value, -2, and removes the dialog.
        assertEquals(listOf(-2), results)
        assertTrue(activity.supportFragmentManager.fragments.isEmpty())
    }
}
