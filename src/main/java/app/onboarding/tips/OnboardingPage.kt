/*
 * Defines an onboarding page on AdRequest with three labelled rules, a readiness check and a
 * default Suggestion. Each rule action is a suspending step that pauses 700 ms and returns true.
 * The second action first runs PrepareBackupLambda with this page on the IO dispatcher. checkReady
 * rejects anything but a non-empty string before it runs PrepareDeviceLambda on IO.
 */
package app.onboarding.tips

import app.cache.dao.FilterRule
import app.cache.dao.ShelfGroup
import app.cache.dao.Suggestion
import app.core.text.ByteStringDecoder
import app.onboarding.AdRequest
import codec.strings.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import net.gandroidkuj.ujbctseasy.R

class OnboardingPage : AdRequest() {
    override val iconRes: Int get() = R.drawable.dcf

    /**
     * The list keeps insertion order: the background-app step comes first, the backup step second
     * and the plain pause last.
     */
    override fun buildSections(): ShelfGroup {
        val rules =
            ArrayList<FilterRule>().apply {
                add(
                    FilterRule(
                        label = StringDecoder.decode(byteArrayOf(), 20),
                        action = OnboardingPrefsDelayLambda(),
                    ),
                )
                add(
                    FilterRule(
                        label = ByteStringDecoder.decode(byteArrayOf(), 60),
                        action = {
                            withContext(Dispatchers.IO, PrepareBackupLambda(this@OnboardingPage))
                            delay(700L)
                            true
                        },
                    ),
                )
                add(
                    FilterRule(
                        label = ByteStringDecoder.decode(byteArrayOf(), 113),
                        action = OnboardingDelayLambda(),
                    ),
                )
            }

        return ShelfGroup(
            title = ByteStringDecoder.decode(byteArrayOf(), 35),
            icon = "",
            items = rules,
        )
    }

    /**
     * A null, non-String or empty value returns false without switching dispatcher. The string is
     * only checked and is not passed to PrepareDeviceLambda.
     */
    override suspend fun checkReady(value: Any?): Boolean {
        val path = value as? String

        if (path.isNullOrEmpty()) {
            return false
        }

        return withContext(Dispatchers.IO, PrepareDeviceLambda(this))
    }

    override fun createDefaultConfig(): Suggestion =
        Suggestion(
            7,
            StringDecoder.decode(byteArrayOf(), 188),
            ByteStringDecoder.decode(byteArrayOf(), 49),
            "",
            ByteStringDecoder.decode(byteArrayOf(), 19),
            ByteStringDecoder.decode(byteArrayOf(), 0),
            StringDecoder.decode(byteArrayOf(), 233),
            ByteStringDecoder.decode(byteArrayOf(), 23),
            ByteStringDecoder.decode(byteArrayOf(), 140),
        ).apply {
            // index and value are assigned after the constructor runs, so these assignments win.
            index = KEYWORD
            value = ""
        }

    companion object {
        const val KEYWORD = 21
    }
}
