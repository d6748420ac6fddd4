/*
 * Robolectric tests for the change-background main page, opened by its route in a route container.
 * The first test puts three templates in two categories on the server and waits for two tabs, then
 * for one more second. It makes the activity visible and checks tab order by type sort and each
 * ListFragment's template order by image sort. The second starts offline and expects the tab
 * container to be visible, then goes online, taps confirm and expects the container to be gone.
 */
package com.mc.cpyr.molule_change_background.view.fragment

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.background.ui.ListFragment
import app.image.model.ImageCategory
import app.route.container.RouteContainerActivity
import app.ui.binding2.PagerBinding
import host.Host
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import server.ImageServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BgMainFragmentTest {

    /**
     * ImageCategory takes imgSort and typeSort first. The name also forms the file URL and comes
     * back as cameraId in the asserts.
     */
    private fun template(name: String, type: String, typeSort: String, imgSort: String) =
        ImageCategory(imgSort, typeSort, name, type, "file:///$name.jpg", null, "3", "1")

    @Test
    fun theServersCategoriesBecomeTabsWithTheirTemplates() {
        val app = Host.application()
        // city has typeSort 1, so its tab comes before nature (2); within nature, hill (imgSort 1)
        // comes before sea (imgSort 2).
        ImageServer.images = listOf(
            template("sea", "nature", "2", "2"), template("hill", "nature", "2", "1"), template("cafe", "city", "1", "1")
        )
        // the route extra's key is a hidden string, empty here
        val intent = Intent(app, RouteContainerActivity::class.java).putExtra("", "/change/background/bg")
        // the page is laid out once its categories are in (as on a phone, where the answer comes before the first frame
        // or after it; here the order is fixed so that the run doesn't hang on the test machine's speed)
        val controller = Robolectric.buildActivity(RouteContainerActivity::class.java, intent).create().start().postCreate(null).resume()
        val activity = controller.get() as FragmentActivity
        val page = activity.supportFragmentManager.fragments.filterIsInstance<BgMainFragment>().single()
        val binding = page.requireBinding() as PagerBinding
        val deadline = System.currentTimeMillis() + 20000
        while (binding.tabLayout.tabCount < 2 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        // the view model loads twice (when it is made and from the page's onCreateView): the second answer comes in too
        val settled = System.currentTimeMillis() + 1000
        // This wait runs a fixed second whatever the state, which gives the second load time to
        // land before the lists are read.
        while (System.currentTimeMillis() < settled) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        controller.visible()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("city", "nature"), (0 until binding.tabLayout.tabCount).map { binding.tabLayout.getTabAt(it)!!.text.toString() })
        // The ListFragments come from the activity's manager, each keyed by its argument string as
        // the category and mapped to the names in its adapter.
        val lists = activity.supportFragmentManager.fragments.filterIsInstance<ListFragment>()
            .associate { it.requireArguments().getString("") to it.adapter.data.map { record -> record.cameraId } }
        assertEquals(listOf("cafe"), lists["city"])
        assertEquals(listOf("hill", "sea"), lists["nature"])
    }

    @Test
    fun offlineItShowsTheNoNetworkViewUntilRetryFindsTheNetwork() {
        val app = Host.application()
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        // online(true) adds NET_CAPABILITY_INTERNET to the active network; online(false) sets
        // empty capabilities.
        fun online(on: Boolean) = shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { if (on) shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        // The network is cut before the activity exists, so the page's first load already finds no
        // network.
        online(false)
        val activity = Robolectric.buildActivity(RouteContainerActivity::class.java,
            Intent(app, RouteContainerActivity::class.java).putExtra("", "/change/background/bg")).setup().get()
        val binding = activity.supportFragmentManager.fragments.filterIsInstance<BgMainFragment>().single().requireBinding() as PagerBinding
        assertEquals(View.VISIBLE, binding.tabContainer.visibility)

        online(true)
        // No looper idle runs between the click and the assert, so the visibility has to change
        // while the click is handled.
        binding.buttonBinding.confirmButton.performClick()
        assertEquals(View.GONE, binding.tabContainer.visibility)
    }
}
