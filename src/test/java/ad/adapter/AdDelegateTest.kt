/*
 * Checks that an ad row loads its ad once through the shared SplashAdLoader's controller and, when
 * the same slot is bound to a second row, shows the view the slot already holds.
 */
package ad.adapter

import ad.slot.AdSlot
import ad.splash.loader.RequestBuilder
import ad.splash.loader.SplashAdLoader
import ad.status.AdSpec
import ad.status.AdSpecList
import android.os.Looper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.ad.binding.AdController
import app.media.model.Resource
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import host.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdDelegateTest {

    @Test
    fun anAdRowLoadsItsAdOnceAndShowsItAgainWhenRebound() {
        Host.application()
        // A fresh controller and cleared filters keep earlier state out of this load.
        SplashAdLoader.getInstance().value = AdController()
        RequestBuilder.getInstance().filters.clear()
        // The queue holds one native spec named "row", the same name as the slot below, so this
        // slot has an ad to request.
        RequestBuilder.getInstance().requestQueue.value = Resource(0, "", AdSpecList(listOf(AdSpec("row", "native", "r1"))))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val list = FrameLayout(activity)
        activity.setContentView(list)
        val seen = mutableListOf<AdStatus>()
        // Records each reported status.
        val delegate = AdDelegate(activity) { seen += it!! }
        val slot = AdSlot("row", null)

        val first = delegate.createViewHolder(LayoutInflater.from(activity), list) as AdDelegate.AdViewHolder
        list.addView(first.itemView)
        delegate.onBindViewHolder(first, slot)
        // Runs the work posted to the main thread so the load and show finish before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(slot.adView)
        assertEquals(1, first.container.childCount)
        assertTrue(seen.contains(AdStatus.SHOW_SUCCESS))

        val second = delegate.createViewHolder(LayoutInflater.from(activity), list) as AdDelegate.AdViewHolder
        list.addView(second.itemView)
        // No looper idling follows, so the single child must be in place straight after binding.
        delegate.onBindViewHolder(second, slot)
        assertEquals(1, second.container.childCount)
    }
}
