/*
 * Loads a cached AwardState when constructed and keeps a list of 26 random-digit text entries. The
 * cache read is parsed on the io scheduler and handed on the main thread to LoadSuccessConsumer,
 * or to ResetOnErrorConsumer on failure; both set state, amount, enabled and message. updatePool
 * sends one computed gauge value to one of three pool LiveValues, chosen by award type. state is
 * only assigned by those consumers, so it cannot be read before the load callback has run.
 */
package app.award.viewmodel

import app.common.model.value.TextValue
import app.data.source.local.logging.tags.TagLogger
import app.data.source.local.store.cache.CacheEntry
import app.data.source.local.store.cache.repository.CacheRepository
import app.game.award.defaults.AwardDefaults
import app.game.main.award.state.AwardState
import data.json.JsonParseFunction
import app.decimal.config.Gauge
import app.game.main.base.viewmodel.BaseViewModel
import app.text.codec.internal.strings.TextCipher
import com.mc.cpyr.lib_common.dialog.GameAwardType
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.random.Random
import support.live.LiveValue
import support.text.StringDecoder

class AwardViewModel : BaseViewModel() {
    lateinit var state: AwardState
    var count = 0
    /**
     * Starts at 50, then is replaced by the loaded or fallback state's amount.
     */
    var amount = 50
    val entries = ArrayList<String>()
    val enabled = LiveValue<Boolean>()
    val message = LiveValue<String>()
    val entryList = LiveValue<ArrayList<String>>()
    val awardType = LiveValue<GameAwardType>()
    val ready = LiveValue<Boolean>()
    val firstTypePool = LiveValue<Float>()
    val secondTypePool = LiveValue<Float>()
    val thirdTypePool = LiveValue<Float>()
    val defaults by lazy { AwardDefaults() }

    init {
        // The same key both selects the cache entry and is passed to the JSON parser.
        val key = StringDecoder.decode(byteArrayOf(), 113)
        // Because of observeOn, both consumers write fields and update LiveValues on the Android
        // main thread.
        addDisposable(
            CacheRepository.getInstance().load(key)
                .map(JsonParseFunction(key, AwardState::class.java))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(LoadSuccessConsumer(this), ResetOnErrorConsumer(this))
        )
        // Builds 26 entries from random digits; the first digit never is 0, 1, 2 or 4
        val range = IntRange(0, 9)
        for (i in 0..25) {
            val random = Random.Default
            var firstDigit = range.random(random)
            // Remapping makes 3 the likeliest first digit: 5 of 10 outcomes yield 3, and every
            // other allowed digit has 1 in 10.
            if (firstDigit == 0 || firstDigit == 1 || firstDigit == 2 || firstDigit == 4) {
                firstDigit = 3
            }
            // The cast to TextValue throws ClassCastException if the default's value is any other
            // type.
            entries.add(
                TextCipher.decode(byteArrayOf(), 143)
                        + TextCipher.decode(byteArrayOf(), 178)
                        + firstDigit + range.random(random)
                        + TextCipher.decode(byteArrayOf(), 64) + range.random(random) + range.random(random)
                        + range.random(random) + range.random(random)
                        + StringDecoder.decode(byteArrayOf(), 38)
                        + (defaults.entrySuffix.value as TextValue).text() as String
            )
            // The same list object is pushed after each addition, so observers get 26 updates, and
            // only the last holds all entries.
            entryList.update(entries)
        }
    }

    /**
     * Builds a logger on each call instead of keeping one.
     */
    private fun getLogger() = TagLogger.forTag(AwardViewModel::class.java.simpleName)

    fun updatePool(type: GameAwardType) {
        // The value does not depend on type; type only picks which pool receives it.
        val value = Gauge.calculate(Gauge.shared.current(), false, 1)
        // Ordinals 0, 1 and 2 map to the three pools; any other ordinal updates nothing.
        when (type.ordinal) {
            0 -> firstTypePool.update(value)
            1 -> secondTypePool.update(value)
            2 -> thirdTypePool.update(value)
        }
    }

    companion object {
        init {
            // Runs once when the class is initialized, and the result is discarded.
            StringDecoder.decode(byteArrayOf(), 25)
        }
    }

    class LoadSuccessConsumer(private val viewModel: AwardViewModel) : Consumer<AwardState?> {
        override fun accept(loaded: AwardState?) {
            // A null result falls back to AwardState(0, false, 3), as the error path does, but
            // with a different message prefix.
            if (loaded != null) {
                viewModel.state = loaded
                viewModel.amount = loaded.amount
                viewModel.enabled.update(loaded.enabled)
                // The message is a prefix plus the amount, so an amount of 120 ends the text with
                // "120".
                viewModel.message.update(StringDecoder.decode(byteArrayOf(), 45) + viewModel.amount + "")
            } else {
                viewModel.state = AwardState(0, false, 3)
                viewModel.amount = viewModel.state.amount
                viewModel.enabled.update(viewModel.state.enabled)
                viewModel.message.update(StringDecoder.decode(byteArrayOf(), 70) + viewModel.amount + "")
            }
        }
    }

    class ResetOnErrorConsumer(private val viewModel: AwardViewModel) : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            // Any load or parse failure resets to the fallback state and then logs the throwable's
            // message.
            viewModel.state = AwardState(0, false, 3)
            viewModel.amount = viewModel.state.amount
            viewModel.enabled.update(viewModel.state.enabled)
            viewModel.message.update(TextCipher.decode(byteArrayOf(), 137) + viewModel.amount + "")
            viewModel.getLogger()
                .print(TextCipher.decode(byteArrayOf(), 24) + throwable.message)
        }
    }

    class ErrorLogConsumer(private val viewModel: AwardViewModel) : Consumer<Throwable> {
        /**
         * Only logs; unlike ResetOnErrorConsumer, it leaves state and the LiveValues unchanged.
         */
        override fun accept(throwable: Throwable) {
            viewModel.getLogger()
                .print(StringDecoder.decode(byteArrayOf(), 86) + throwable.message)
        }
    }

    object NoOpConsumer : Consumer<CacheEntry> {
        /**
         * Ignores every entry.
         */
        override fun accept(entry: CacheEntry) {
        }
    }
}
