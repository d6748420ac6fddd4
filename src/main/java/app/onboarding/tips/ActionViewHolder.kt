/*
 * Collects entries reported by an AppListLoader into a list with a running byte total, and offers
 * itself only once that total passes 20 MiB. The title and content texts embed the formatted total
 * and highlight it, and both are rebuilt whenever checkReady refreshes the data. buildSections
 * returns three actions. The first walks the collected items, passes each to the loader and
 * subtracts its size. checkReady must run first, or that action finds an empty list.
 */
package app.onboarding.tips

import android.graphics.Color
import android.text.SpannableString
import app.cache.dao.FilterRule
import app.cache.dao.ShelfGroup
import app.cache.dao.Suggestion
import app.citypicker.adapter.listener.PopupConfig.ByteStringCodec.StringDecoder.ByteStringDecoder
import app.citypicker.adapter.listener.reader.ByteArrayTextReaderC
import app.codec.StringDecoder
import app.media.model.MenuEntry
import app.onboarding.AdRequest
import app.packages.loader.AppListLoader
import app.util.common.file.size.format.SizeFormatter
import kotlinx.coroutines.delay
import net.gandroidkuj.ujbctseasy.R
import app.media.model.ValueConsumer

class ActionViewHolder : AdRequest() {
    /**
     * Built on first access of store.value, which normally happens in checkReady.
     */
    val store: Lazy<AppListLoader> = lazy {
        AppListLoader(ByteStringDecoder.decodeBytes(byteArrayOf(), 243), ByteStringDecoder.decodeBytes(byteArrayOf(), 58))
    }
    val items: MutableList<MenuEntry> = mutableListOf<MenuEntry>()
    var totalBytes: Long = 0

    /**
     * Strict comparison with 20 * 1024 * 1024 = 20,971,520: a total of exactly 20,971,520 bytes
     * does not show.
     */
    override fun shouldShow(value: Any?): Boolean = totalBytes > 20 * 1024 * 1024

    fun buildTitle(): CharSequence {
        val totalStr = SizeFormatter.formatValue(totalBytes) + SizeFormatter.formatUnit(totalBytes)
        val builder = StringBuilder()
        ByteArrayTextReaderC.appendText(byteArrayOf(), 120, builder, totalStr)
        val full = ByteArrayTextReaderC.readText(byteArrayOf(), 76, builder)
        // Color.parseColor throws on a malformed colour string; checkReady catches that, but
        // direct callers such as createDefaultConfig do not.
        val spanColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), 183))
        val keys = arrayOf<String?>(totalStr)
        val spannable = SpannableString(full)
        // Highlight the size text inside the message
        if (spanColor != 0) {
            for (key in keys) {
                if (key != null) {
                    // If the formatted total is missing from the message, the text is returned
                    // without styling. With only one key, this early return gives the same result
                    // as finishing the loop.
                    val start = full.indexOf(key)
                    if (start < 0) {
                        return spannable
                    }
                    // The span covers start to start + key.length; for example, start 10 with a
                    // 6-character total styles characters 10 through 15.
                    ByteArrayTextReaderC.setColorSpan(spanColor, spannable, start, key.length + start, 33)
                    ByteArrayTextReaderC.setStyleSpan(1, spannable, start, key.length + start, 33)
                }
            }
        }
        return spannable
    }

    fun buildContent(): CharSequence {
        val totalStr = SizeFormatter.formatValue(totalBytes) + SizeFormatter.formatUnit(totalBytes)
        val builder = StringBuilder()
        ByteArrayTextReaderC.appendText(byteArrayOf(), 130, builder, totalStr)
        val full = ByteArrayTextReaderC.readLabelText(byteArrayOf(), 35, builder)
        val spanColor = Color.parseColor(ByteStringDecoder.decodeBytes(byteArrayOf(), 217))
        val keys = arrayOf<String?>(totalStr)
        val spannable = SpannableString(full)
        // Highlight the size text inside the message
        if (spanColor != 0) {
            for (key in keys) {
                if (key != null) {
                    val start = full.indexOf(key)
                    if (start < 0) {
                        return spannable
                    }
                    ByteArrayTextReaderC.setColorSpan(spanColor, spannable, start, key.length + start, 33)
                    ByteArrayTextReaderC.setStyleSpan(1, spannable, start, key.length + start, 33)
                }
            }
        }
        return spannable
    }

    /**
     * hint and value are computed from totalBytes at call time, so before any checkReady they
     * reflect a total of 0.
     */
    override fun createDefaultConfig(): Suggestion {
        val item = Suggestion(
            1,
            key = ByteStringDecoder.decodeBytes(byteArrayOf(), 1),
            title = ByteStringDecoder.decodeBytes(byteArrayOf(), 172),
            subtitle = "",
            description = StringDecoder.decode(byteArrayOf(), 248),
            hint = buildContent(),
            tooltip = ByteStringDecoder.decodeBytes(byteArrayOf(), 238),
            targetInfo = StringDecoder.decode(byteArrayOf(), 82),
            value = buildTitle(),
            result = false,
            attr = 512
        )
        item.index = 19
        item.text = ""
        return item
    }

    override fun buildSections(): ShelfGroup {
        val group = ShelfGroup(
            ByteStringDecoder.decodeBytes(byteArrayOf(), 141),
            "",
            arrayListOf(
                FilterRule(StringDecoder.decode(byteArrayOf(), 55), action = suspend {
                    // Items are not removed here, so running this action twice subtracts every
                    // size twice.
                    for (entry in items) {
                        store.value.matches(entry)
                        totalBytes -= entry.size
                    }
                    // Each of the three actions waits 700 ms and then reports true.
                    delay(700L)
                    true
                }),
                FilterRule(StringDecoder.decode(byteArrayOf(), 56), action = suspend {
                    delay(700L)
                    true
                }),
                FilterRule(StringDecoder.decode(byteArrayOf(), 9), action = suspend {
                    delay(700L)
                    true
                })
            )
        )
        return group
    }

    override val iconRes: Int get() = R.drawable.y5x

    override suspend fun checkReady(value: Any?): Boolean {
        var success = false
        try {
            // Clearing and zeroing first keeps repeated calls from adding the same entries twice.
            items.clear()
            totalBytes = 0
            store.value.matchesLazy(ValueConsumer<MenuEntry> { entry ->
                items.add(entry)
                totalBytes = totalBytes + entry.size
            })
            // The texts are rebuilt only after loading finishes, so they show the new total.
            currentSuggestion.hint = buildContent()
            currentSuggestion.value = buildTitle()
            success = true
        } catch (e: Exception) {
            // a failed refresh is reported through the false result
        }
        // If an exception occurs partway through, the result is false and items and totalBytes
        // keep whatever was added before the failure.
        return success
    }

    companion object {
        /**
         * Runs once when the class loads, and the decoded result is discarded.
         */
        init {
            ByteStringDecoder.decodeBytes(byteArrayOf(), 213)
        }
    }
}
