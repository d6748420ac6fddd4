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
    override fun icon(): Int = R.drawable.dcf

    override fun createPage(): ShelfGroup {
        val rules =
            ArrayList<FilterRule>().apply {
                add(
                    FilterRule(
                        name = StringDecoder.decode(byteArrayOf(), 20),
                        checker = OnboardingPrefsDelayLambda(),
                    ),
                )
                add(
                    FilterRule(
                        name = ByteStringDecoder.decode(byteArrayOf(), 60),
                        checker = {
                            withContext(Dispatchers.IO, PrepareBackupLambda(this@OnboardingPage))
                            delay(700L)
                            true
                        },
                    ),
                )
                add(
                    FilterRule(
                        name = ByteStringDecoder.decode(byteArrayOf(), 113),
                        checker = OnboardingDelayLambda(),
                    ),
                )
            }

        return ShelfGroup(
            name = ByteStringDecoder.decode(byteArrayOf(), 35),
            icon = "",
            files = rules,
        )
    }

    override suspend fun checkAfterDelay(value: Any?): Boolean {
        val path = value as? String

        if (path.isNullOrEmpty()) {
            return false
        }

        return withContext(Dispatchers.IO, PrepareDeviceLambda(this))
    }

    override fun createDefaultItem(): Suggestion =
        Suggestion(
            7,
            appId = StringDecoder.decode(byteArrayOf(), 188),
            name = ByteStringDecoder.decode(byteArrayOf(), 49),
            path = "",
            label = ByteStringDecoder.decode(byteArrayOf(), 19),
            extra = ByteStringDecoder.decode(byteArrayOf(), 0),
            deviceId = StringDecoder.decode(byteArrayOf(), 233),
            type = ByteStringDecoder.decode(byteArrayOf(), 23),
            timestamp = ByteStringDecoder.decode(byteArrayOf(), 140),
        ).apply {
            key = KEYWORD
            value = ""
        }

    companion object {
        const val KEYWORD = 21
    }
}
