/*
 * Scans cache entries through a lazily built filter, totals their sizes, and turns that total into
 * a suggestion card with the size text colored and bolded. checkReady must run first, because it
 * refills the entry list and the total. shouldShow, both highlighted texts and the first cleanup
 * rule all read that shared state. The card offers three rules run as suspend actions, and only
 * the first touches the collected entries, subtracting each size from the shared total.
 */
package app.onboarding.tips

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import app.citypicker.adapter.listener.ByteArrayTextReaderC
import app.citypicker.config.codec.bytes.ByteStringDecoder
import app.onboarding.AdRequest
import app.cache.dao.FilterRule
import app.cache.dao.ShelfGroup
import app.cache.dao.Suggestion
import app.core.main.packages.log.filter.LogFilter
import app.packages.loader.AppListLoader
import app.media.model.MenuEntry
import app.util.common.file.size.format.SizeFormatter
import kotlinx.coroutines.delay
import previewThread.common.util.delegate.CoroutineUtils
import net.gandroidkuj.ujbctseasy.R
import shared.text.StringDecoder

class CacheCleaner2 : AdRequest() {

    /**
     * Running byte total of collected entries: reset to 0 by each checkReady, raised per matched
     * entry, and lowered by the first cleanup rule.
     */
    var totalCacheSize: Long = 0

    /**
     * Built on first access, so the loader is only created once a scan or cleanup actually reads
     * the value.
     */
    val _storageLazy: Lazy<LogFilter> = CoroutineUtils.ModelFactory {
        AppListLoader(
            ByteStringDecoder.decode(byteArrayOf(), 21),
            ByteStringDecoder.decode(byteArrayOf(), 95)
        )
    }
    /**
     * Entries gathered by the latest checkReady; the first cleanup rule walks this list.
     */
    val _cacheItemsInternal = mutableListOf<MenuEntry>()

    override fun buildSections(): ShelfGroup {
        // Each action waits 700 ms and returns true, so every step reports success; only the first
        // step changes state.
        val rules = arrayListOf(
            FilterRule(
                label = StringDecoder.decode(byteArrayOf(), 196),
                action = {
                    // 모아 둔 항목을 하나씩 처리하고 합계에서 뺀다
                    _cacheItemsInternal.forEach { entry ->
                        _storageLazy.value.matches(entry)
                        // Lowers the shared total, so a summary rebuilt after this step shows the
                        // reduced size.
                        totalCacheSize -= entry.size
                    }
                    delay(700)
                    true
                }
            ),
            FilterRule(
                label = StringDecoder.decode(byteArrayOf(), 79),
                action = {
                    delay(700)
                    true
                }
            ),
            FilterRule(
                label = StringDecoder.decode(byteArrayOf(), 108),
                action = {
                    delay(700)
                    true
                }
            )
        )
        return ShelfGroup(
            title = ByteStringDecoder.decode(byteArrayOf(), 170),
            icon = "",
            items = rules
        )
    }

    override fun createDefaultConfig(): Suggestion {
        val card = Suggestion(
            1,
            ByteStringDecoder.decode(byteArrayOf(), 33),
            StringDecoder.decode(byteArrayOf(), 231),
            "",
            StringDecoder.decode(byteArrayOf(), 111),
            buildHighlightedSummary(),
            StringDecoder.decode(byteArrayOf(), 5),
            ByteStringDecoder.decode(byteArrayOf(), 3),
            buildHighlightedTitle()
        )
        card.index = 11
        card.text = ""
        return card
    }

    /**
     * Formats the total as value plus unit, inserts it into the summary text, then spans that
     * substring. For example, a size string of length 4 found at offset 6 gets color and bold over
     * offsets 6 until 10.
     */
    fun buildHighlightedSummary(): CharSequence {
        val sizeValue  = SizeFormatter.formatValue(totalCacheSize) + SizeFormatter.formatUnit(totalCacheSize)
        val builder = StringBuilder()
        ByteArrayTextReaderC.appendLabel(byteArrayOf(), 66, builder, sizeValue)
        val content = ByteArrayTextReaderC.readSummary(byteArrayOf(), 10, builder)
        // A parsed color of 0 (fully transparent) skips all styling and returns the plain text.
        val color = Color.parseColor(StringDecoder.decode(byteArrayOf(), 92))
        val keys = arrayOf<String?>(sizeValue)
        val spannable = SpannableString(content)
        // 크기 문자열 부분만 색상과 굵게 강조
        if (color != 0) {
            for (key in keys) {
                if (key != null) {
                    val start = content.indexOf(key)
                    // If the size text does not occur in the built content, the spannable is
                    // returned with no styling.
                    if (start < 0) {
                        return spannable
                    }
                    ByteArrayTextReaderC.applyColorSpan(color, spannable, start, key.length + start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    ByteArrayTextReaderC.applyStyleSpan(Typeface.BOLD, spannable, start, key.length + start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
        return spannable
    }

    /**
     * Same steps as the summary but with different text pieces and color source; checkReady stores
     * the result in currentSuggestion.value.
     */
    fun buildHighlightedTitle(): CharSequence {
        val sizeValue  = SizeFormatter.formatValue(totalCacheSize) + SizeFormatter.formatUnit(totalCacheSize)
        val builder = StringBuilder()
        ByteArrayTextReaderC.appendText(byteArrayOf(), 172, builder, sizeValue)
        val content = ByteArrayTextReaderC.readContent(byteArrayOf(), 154, builder)
        val color = Color.parseColor(ByteStringDecoder.decode(byteArrayOf(), 81))
        val keys = arrayOf<String?>(sizeValue)
        val spannable = SpannableString(content)
        // 크기 문자열 부분만 색상과 굵게 강조
        if (color != 0) {
            for (key in keys) {
                if (key != null) {
                    val start = content.indexOf(key)
                    if (start < 0) {
                        return spannable
                    }
                    ByteArrayTextReaderC.applyColorSpan(color, spannable, start, key.length + start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    ByteArrayTextReaderC.applyStyleSpan(Typeface.BOLD, spannable, start, key.length + start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
        return spannable
    }

    /**
     * Shown only above 20 MiB: 20 * 1024 * 1024 = 20,971,520 bytes, so a total of exactly that
     * stays hidden.
     */
    override fun shouldShow(context: Any?): Boolean = totalCacheSize > 20 * 1024 * 1024

    /**
     * Clearing before the scan keeps repeated calls from double-counting. Any exception during the
     * scan or text building yields false and can leave the list and total partly filled.
     */
    override suspend fun checkReady(context: Any?): Boolean {
        return try {
            _cacheItemsInternal.clear()
            totalCacheSize = 0L

            _storageLazy.value.matchesLazy { entry ->
                _cacheItemsInternal.add(entry)
                totalCacheSize += entry.size
            }

            // 합계가 정해진 뒤 카드 문구를 갱신
            currentSuggestion.hint = buildHighlightedSummary()
            // Both texts are rebuilt here because the ones passed in createDefaultConfig used
            // whatever total held when the card was created.
            currentSuggestion.value = buildHighlightedTitle()

            true
        } catch (e: Exception) {
            false
        }
    }

    override val iconRes: Int
        get() = R.drawable.a7x

    companion object {
        init {
            // 클래스 로드 시 한 번 호출 (결과는 사용하지 않음)
            StringDecoder.decode(byteArrayOf(), 127)
        }
    }
}
