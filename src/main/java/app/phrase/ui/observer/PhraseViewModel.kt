/*
 * Holds the phrase screen's LiveData and reacts to callbacks from an AwardDialogController,
 * registering itself as that controller's listener. On construction it launches
 * phraseLoadCoroutine and loadDataCoroutine. The controller and the PhraseRepository are each
 * created only when first read. notifyProgress posts a status code, waits, and once finished is
 * true it relaunches the data load and increments counter.
 */
package app.phrase.ui.observer

import android.util.Log
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import app.ui.base2.BaseViewModel
import app.timing.Badge
import app.timing.PageSection
import app.timing.SyncRequest
import app.timing.TaggedItem
import app.phrase.data.repo.AwardDialogController
import app.phrase.data.repo.PhraseRepository
import app.core.di.AppComponentHolder as UIContainer
import app.util.strings.builder.BuilderUtils
import app.util.text.codec.cipher.StringCipher
import com.mc.cpyr.lib_common.dialog.GameAwardType
import kotlinx.coroutines.delay
import support.text.StringDecoder

class PhraseViewModel : BaseViewModel(), AwardDialogController.AwardListener {

    val listData = MutableLiveData<PageSection>()
    val selectionData = MutableLiveData<SyncRequest>()
    val messageData = MutableLiveData<TaggedItem>()
    val statusData = MutableLiveData<Int>()

    /**
     * Volatile, so a write from another thread is seen by notifyProgress, where it picks status 1
     * or 2 and decides whether to reload.
     */
    @Volatile
    var finished = false
    var ready = false
    /**
     * StateFactory builds the repository on the first read of state only.
     */
    val state: PhraseRepository by lazy(StateFactory)
    val counter = MutableLiveData(ZERO)

    companion object {
        const val ZERO = 0

        init {
            // The decoded value is not used
            StringCipher.decode(byteArrayOf(), 78)
        }
    }

    /**
     * The listener is assigned when the controller is first created, so award and progress
     * callbacks reach this view model from then on.
     */
    val initializerLazy: Lazy<AwardDialogController> = lazy {
        AwardDialogController().apply {
            listener = this@PhraseViewModel
        }
    }
    private val ad: AwardDialogController by initializerLazy

    init {
        launch { phraseLoadCoroutine(this@PhraseViewModel) }
        launch { loadDataCoroutine(this@PhraseViewModel) }
    }

    fun findSelectedItem(): Badge? {
        val page = listData.value
        if (page == null) {
            Log.i(StringCipher.decode(byteArrayOf(), 80), StringCipher.decode(byteArrayOf(), 213))
            return null
        }
        // Returns the first row whose text equals the page title, or null if none matches; with
        // title "B" and rows A, B, B, the first B is returned.
        return page.rows.firstOrNull { it.text == page.title }
    }

    fun showToast(str: String) {
        Toast.makeText(UIContainer.baseAppComponent.context(), str, Toast.LENGTH_SHORT).show()
    }

    override fun notifyProgress(progress: Float) {
        Log.i(
            StringDecoder.decode(byteArrayOf(), 50),
            StringDecoder.decode(byteArrayOf(), 127) + finished + StringCipher.decode(byteArrayOf(), 131) + progress
        )
        launch {
            // Only positive progress posts a status, and the 300 ms pause means a finished flag
            // set during the wait still triggers the reload below.
            if (progress > 0) {
                statusData.value = if (finished) 1 else 2
                delay(300)
            }
            if (finished) {
                launch { loadDataCoroutine(this@PhraseViewModel) }
                // A null counter is treated as ZERO, so the first increment yields 1.
                counter.value = (counter.value ?: ZERO) + 1
            }
        }
    }

    /**
     * Only writes a log line built from the amount, the remaining times and the type; no LiveData
     * changes.
     */
    override fun onAward(
        gainDiamond: Float,
        availableTimes: Int,
        type: GameAwardType
    ) {
        val tag = StringCipher.decode(byteArrayOf(), 92)
        val builder = StringBuilder()
        builder.append(StringDecoder.decode(byteArrayOf(), 226))
        builder.append(gainDiamond)
        BuilderUtils.appendDecodedInt(byteArrayOf(), 156, builder, availableTimes)
        Log.i(tag, builder.append(StringCipher.decode(byteArrayOf(), 168)).append(type).toString())
    }

    private object StateFactory : Function0<PhraseRepository> {
        override fun invoke(): PhraseRepository {
            return PhraseRepository()
        }
    }

}
