/*
 * Drives PhraseViewModel through one right answer. The test installs a question of two crossing
 * words, fills the open cell as the grid's candidate click would, and runs phraseAwardCoroutine.
 * It then checks three things: the award request advanced one step, the gauge grew by the dialog's
 * gold amount, and closing the dialog moved the counter to 1. The test first prepares the ad
 * loader and the gauge, and waits for the model's first selectionData before replacing the
 * question.
 */
package app.phrase.ui.observer

import ad.splash.loader.SplashAdLoader
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.ad.binding.AdController
import app.decimal.config.Gauge
import app.gold.dialog.RewardDialogFragment2
import app.module.gold.feature.databinding.DialogRewardBinding
import app.phrase.model.PhraseRecord
import app.timing.Badge
import app.timing.PageSection
import app.timing.TaggedItem
import com.airbnb.lottie.LottieTask
import host.Host
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PhraseViewModelTest {

    /**
     * Idles the main looper at least once, then keeps idling until done is true or 20 seconds of
     * wall-clock time pass. A timeout shows up as a failed assertion afterwards.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20000
        do shadowOf(Looper.getMainLooper()).idle() while (!done() && System.currentTimeMillis() < deadline)
    }

    @Test
    fun aRightAnswerCountsForTheRoundCreditsCoinsThroughTheAwardDialogAndMovesToTheNextQuestion() {
        Host.application()
        LottieTask.EXECUTOR = java.util.concurrent.Executor { } // the coin animation (hidden name) never loads here
        SplashAdLoader.getInstance().value = AdController()
        val gauge = Gauge.instance
        // Touches the gauge's state before the activity starts; the result is discarded.
        gauge.state
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val model = ViewModelProvider(activity, PhraseViewModelFactory()).get(PhraseViewModel::class.java)
        idleUntil { model.selectionData.value != null }
        // The value before the answer; the award must raise it by exactly the dialog's gold
        // amount.
        val before = gauge.value

        // two crossing words (the database's names are hidden, so the test gives the question); the open cell is
        // the last character of the first word, in row 3 of column 0
        val word = PhraseRecord(1, "一心一意", "", "", "", "", null)
        val cross = PhraseRecord(2, "意气风发", "", "", "", "", null)
        val open = TaggedItem("意", selected = true)
        // Sixteen cells make a 4-by-4 grid, all empty except cell 12, the selected open cell. The
        // two badges are the candidates, and "意" is the right one.
        model.listData.value = PageSection(0, 3, word, cross, "意", List(16) { if (it == 12) open else TaggedItem(null) },
            listOf(Badge(text = "心"), Badge(text = "意")))

        // what the grid's candidate click does
        val page = model.listData.value!!
        // Row-major lookup: position 3 times 4 plus section 0 gives 12, the open cell.
        val entry = page.entries[page.position * 4 + page.sectionId]
        entry.value = "意"
        model.finished = true
        model.launch { phraseAwardCoroutine(model, entry, Badge(text = "意"), activity) }
        // The coroutine adds the award dialog to the fragment manager, so its arrival means the
        // award has gone through.
        idleUntil { activity.supportFragmentManager.fragments.isNotEmpty() }

        val request = model.selectionData.value!!
        // One right answer moves the target's offset and the window's step count to 1, and the
        // phrase source's config points at that same target.
        assertEquals(1, request.target.offset)
        assertEquals(1, request.window.stepCount)
        assertEquals(request.target, model.state.phraseSource.getConfig())
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<RewardDialogFragment2>().single()
        // A float comparison with a tolerance of 0.0001.
        assertEquals(before + dialog.goldAmount, gauge.value, 0.0001f)

        (dialog.binding as DialogRewardBinding).closeView.performClick()
        // One second lets the close's follow-up work run, after which the counter reads 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(1, model.counter.value)
    }
}
