package app.onboarding.tips

import androidx.fragment.app.Fragment
import app.cache.dao.FilterRule
import app.cache.dao.ShelfGroup
import app.cache.dao.ShelfItem
import app.cache.dao.Suggestion
import app.media.model.BiConsumer
import app.onboarding.AdRequest
import app.ui.fingerprint.FingerprintFragment
import app.util.text.TextDecoder
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import strings.codec.StringDecoder

class OnboardingPages : AdRequest() {
    val pagesRef = AtomicReference<List<ShelfItem>?>()

    val pages: List<ShelfItem>?
        get() = pagesRef.get()

    override suspend fun checkReady(filterRule: Any?): Boolean {
        return withContext(Dispatchers.IO) { pages != null }
    }

    override fun shouldShow(keywordIndex: Any?): Boolean {
        val list = pages
        return (if (list != null) list.size else 0) >= 3
    }

    // Each step pauses briefly before reporting that it is done.
    override fun buildSections(): ShelfGroup {
        val keys = ArrayList<FilterRule>()
        keys.add(FilterRule(StringDecoder.decode(byteArrayOf(), 51)) {
            delay(700L)
            true
        })
        keys.add(FilterRule(StringDecoder.decode(byteArrayOf(), 8)) {
            withContext(Dispatchers.IO) { pages }
            delay(700L)
            true
        })
        keys.add(FilterRule(TextDecoder.decode(byteArrayOf(), 231)) {
            delay(700L)
            true
        })
        return ShelfGroup(StringDecoder.decode(byteArrayOf(), 52), "", keys)
    }

    override fun createFragment(searchItem: BiConsumer<Fragment, Boolean>): Fragment {
        return FingerprintFragment().apply { dismissCallback = searchItem }
    }

    override fun createDefaultConfig(): Suggestion {
        val config = Suggestion(
            1,
            TextDecoder.decode(byteArrayOf(), 38),
            TextDecoder.decode(byteArrayOf(), 105),
            "",
            StringDecoder.decode(byteArrayOf(), 158),
            TextDecoder.decode(byteArrayOf(), 63),
            StringDecoder.decode(byteArrayOf(), 207),
            StringDecoder.decode(byteArrayOf(), 131),
            "",
            false,
            512
        )
        config.index = 18
        return config
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 4)
        }
    }
}
