/*
 * Supplies the content for an onboarding page on top of AdRequest. buildSections returns a
 * ShelfGroup of three steps, each a decoded string paired with a suspend action that reports true
 * after a 700 ms pause. createFragment returns a ResultFragment that holds the caller's callback.
 * createDefaultConfig builds a Suggestion with styled text. checkReady logs its input and, for a
 * non-empty string, runs SelectItemAction on ScopeFactory.dispatcher.
 */
package app.onboarding.tips

import android.graphics.Color
import android.text.SpannableString
import androidx.fragment.app.Fragment
import app.cache.dao.CacheEntry
import app.cache.dao.FilterRule
import app.cache.dao.ShelfGroup
import app.cache.dao.Suggestion
import app.citypicker.codec.TextDecoder
import app.citypicker.text.ByteArrayTextReaderC
import app.coroutines.core.ScopeFactory
import app.helper2.BackgroundAppKiller
import app.helper2.LogHelper
import app.media.model.BiConsumer
import app.onboarding.AdRequest
import app.ui.fingerprint.result.ResultFragment
import app.util.StringDecoder
import previewThread.util.CoroutineUtils
import java.util.concurrent.atomic.AtomicReference

class PageContentProvider : AdRequest() {
    /**
     * Atomic holder that starts null; JvmField exposes it to Java as a plain field, with no
     * getter.
     */
    @JvmField
    val fragmentRef = AtomicReference<CacheEntry?>()

    companion object {
        // Runs once, when the companion is initialised; the decoded result is discarded.
        init {
            StringDecoder.decode(ByteArray(0), 27)
        }
    }

    override fun buildSections(): ShelfGroup {
        // Steps keep the order they are added in here.
        val items = mutableListOf<FilterRule>()
        items.add(
            FilterRule(
                StringDecoder.decode(ByteArray(0), 211),
                suspend {
                    // Kills background apps first, then waits 700 ms before reporting success.
                    val killer = BackgroundAppKiller
                    killer.killBackgroundApps()
                    CoroutineUtils.delay(700L)
                    true
                }
            )
        )
        items.add(
            FilterRule(
                TextDecoder.decode(ByteArray(0), 14),
                suspend {
                    val action = HighlightKeywordsLambda(this@PageContentProvider)
                    // Suspends until HighlightKeywordsLambda finishes on the dispatcher, then
                    // pauses like the other steps.
                    CoroutineUtils.withContext(ScopeFactory.dispatcher, action)
                    CoroutineUtils.delay(700L)
                    true
                }
            )
        )
        items.add(
            FilterRule(
                StringDecoder.decode(ByteArray(0), 103),
                suspend {
                    // Only waits; it has no other work.
                    CoroutineUtils.delay(700L)
                    true
                }
            )
        )
        return ShelfGroup(
            TextDecoder.decode(ByteArray(0), 19),
            "",
            items
        )
    }

    override fun createFragment(callback: BiConsumer<Fragment, Boolean>): Fragment {
        val f = ResultFragment.Companion
        val fragment = ResultFragment()
        // The fragment keeps the callback so it can report back to the caller.
        fragment.callback = callback
        return fragment
    }

    override fun createDefaultConfig(): Suggestion {
        val id = StringDecoder.decode(ByteArray(0), 91)
        val title = StringDecoder.decode(ByteArray(0), 20)
        val avatar = TextDecoder.decode(ByteArray(0), 84)
        val accentText = TextDecoder.decode(ByteArray(0), 105)
        val baseText = StringDecoder.decode(ByteArray(0), 20)
        // This array is empty, so the loop below has no keys to colour.
        val highlights = arrayOf<String?>()
        val highlightColor = Color.parseColor(StringDecoder.decode(ByteArray(0), 14))
        val builder = baseText
        val targetColor = highlightColor
        val patterns = highlights
        val styled = SpannableString(builder)
        // A parsed colour of 0 skips styling entirely.
        if (targetColor != 0) {
            // Colours the first occurrence of each key; stops at the first key not found.
            for (p in patterns) {
                if (p == null) continue
                // Case-insensitive search from index 0; for example, key "ab" in "xAbc" gives
                // start 1 and end 3.
                val start = builder.indexOf(p, 0, false)
                if (start < 0) break
                val end = start + p.length
                ByteArrayTextReaderC.applySpan(targetColor, styled, start, end, 33)
            }
        }
        val slogan = StringDecoder.decode(ByteArray(0), 23)
        val imageUrl = StringDecoder.decode(ByteArray(0), 107)
        val tag = Suggestion(6, id, title, "", avatar, accentText, styled, slogan, imageUrl)
        // index is set after construction, overriding whatever the constructor assigned.
        tag.index = 20
        return tag
    }

    override suspend fun checkReady(input: Any?): Boolean {
        val logPrefix = StringDecoder.decode(ByteArray(0), 203)
        val messagePrefix = TextDecoder.decode(ByteArray(0), 203)
        // A null input is logged as the text "null".
        val logMessage = messagePrefix + input.toString()
        LogHelper.logInfo(logPrefix, logMessage)
        val keyword = input as? String
        // Null, non-String or empty input returns false without running the action.
        if (keyword.isNullOrEmpty()) return false
        val action = SelectItemAction(this, keyword)
        // The result of SelectItemAction, run on the dispatcher, becomes the answer.
        return CoroutineUtils.withContext(ScopeFactory.dispatcher, action)
    }
}
