/*
 * Places scene 18 in the activity's AdSplashViewModel and adds SplashFragment. It checks that the
 * page shows the scene's result info, then hands itself on with true once a countdown of
 * maxLoadCount seconds ends. The view model is initialised before the fragment is committed. The
 * Lottie executor is replaced by one that drops every task.
 */
package app.splash.ui.fragment

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.media.model.BiConsumer
import app.popup.scenes.AdRequestParams
import app.push.receiver.AdSplashViewModel
import com.airbnb.lottie.LottieTask
import host.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashFragmentTest {

    @Test
    fun theSplashPagePlaysItsCountdownAndHandsOnOnceItsTimeIsUp() {
        Host.application()
        LottieTask.EXECUTOR = java.util.concurrent.Executor { } // the countdown's animation (hidden name) never loads here
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().visible().get()
        val params = AdRequestParams(18, true)
        val viewModel = ViewModelProvider(host)[AdSplashViewModel::class.java]
        assertTrue(viewModel.init(params)) // the popup's scene, as its host sets it
        val results = mutableListOf<Pair<Fragment, Boolean>>()
        val page = SplashFragment().apply { resultCallback = BiConsumer { f, done -> results.add(f to done) } }
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()

        // the scene's card
        assertEquals(View.VISIBLE, page.binding.animationView.visibility)
        // The page's two texts are the value and the text of the scene's result info, as strings.
        assertEquals(viewModel.adRequest.resultInfo().value.toString(), page.binding.valueText.text.toString())
        assertEquals(viewModel.adRequest.resultInfo().text.toString(), page.binding.extraText.text.toString())
        // the countdown: the scene's time (maxLoadCount seconds), then the page hands itself on, done
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(params.maxLoadCount - 1L))
        assertTrue(results.isEmpty())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // There is exactly one report: this page, with true.
        assertEquals(listOf<Pair<Fragment, Boolean>>(page to true), results)
    }
}
