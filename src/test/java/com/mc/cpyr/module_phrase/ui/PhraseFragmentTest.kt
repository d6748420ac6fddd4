package com.mc.cpyr.module_phrase.ui

import ad.splash.loader.SplashAdLoader
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.ad.binding.AdController
import app.decimal.config.Gauge
import app.gold.dialog.RewardDialogFragment2
import app.phrase.model.PhraseRecord
import app.route.container.RouteContainerActivity
import app.timing.Badge
import app.timing.PageSection
import app.timing.TaggedItem
import com.airbnb.lottie.LottieTask
import host.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import phrase.ui.adapter.PhraseAdapter
import phrase.ui.adapter.PhraseTagAdapter
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PhraseFragmentTest {

    @Test
    fun thePageShowsTheRoundPointsAtTheAnswerAndARightPickCreditsCoins() {
        Host.application()
        LottieTask.EXECUTOR = java.util.concurrent.Executor { } // the guide animation (hidden name) never loads here
        SplashAdLoader.getInstance().value = AdController()
        val gauge = Gauge.instance
        gauge.state
        shadowOf(Looper.getMainLooper()).idle()
        // the game opens from its route in the route container (the path's extra key is hidden, empty here)
        val activity = Host.start(
            Intent(Host.application(), RouteContainerActivity::class.java).putExtra("", "/phrase/new")
        ) as FragmentActivity
        val page = activity.supportFragmentManager.fragments.filterIsInstance<PhraseFragment>().single()

        // the round (the database's names are hidden, so the test gives it): two crossing words, the open cell is the
        // last character of the first word, in row 3 of column 0; two candidates
        val open = TaggedItem("意", selected = true)
        val grid = List(16) { if (it == 12) open else TaggedItem(if (it % 4 == 0) "一心一意"[it / 4].toString() else null) }
        page.viewModel.listData.value = PageSection(
            0, 3, PhraseRecord(1, "一心一意", "", "", "", "", null), PhraseRecord(2, "意气风发", "", "", "", "", null),
            "意", grid, listOf(Badge(text = "心"), Badge(text = "意"))
        )
        shadowOf(Looper.getMainLooper()).idle()
        val binding = page.binding
        assertEquals(16, binding.tagRecycler.adapter!!.itemCount)
        val cell = binding.tagRecycler.findViewHolderForLayoutPosition(4) as PhraseTagAdapter.TagViewHolder
        assertEquals("心", cell.labelView.text.toString())
        val answer = binding.phraseRecycler.findViewHolderForLayoutPosition(1) as PhraseAdapter.PhraseViewHolder
        assertEquals("意", answer.textView.text.toString())

        // after the page's wait, the guide points at the right candidate
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7))
        assertNotNull(page.overlayView)
        assertTrue(page.viewModel.listData.value!!.rows[1].visible)

        // the right pick fills the open cell and credits coins through the award dialog
        val before = gauge.value
        (binding.phraseRecycler.findViewHolderForLayoutPosition(1) as PhraseAdapter.PhraseViewHolder).itemView.performClick()
        val deadline = System.currentTimeMillis() + 20000
        while (activity.supportFragmentManager.fragments.none { it is RewardDialogFragment2 } && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertNull(page.overlayView)
        assertEquals("意", open.value)
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<RewardDialogFragment2>().single()
        assertEquals(before + dialog.goldAmount, gauge.value, 0.0001f)
    }
}
