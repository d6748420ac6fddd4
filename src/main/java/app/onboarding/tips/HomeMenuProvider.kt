/*
 * Supplies the base menu with a titled group of three entries, a default Suggestion and an icon.
 * All labels and texts come from decoder calls keyed by numbers. The first entry's action kills
 * background apps and writes a message containing the returned result into currentSuggestion.text.
 * Every action waits 700 and then returns true.
 */
package app.onboarding.tips

import androidx.annotation.DrawableRes
import app.cache.dao.FilterRule
import app.cache.dao.ShelfGroup
import app.cache.dao.Suggestion
import app.citypicker.adapter.listener.PopupConfig
import app.citypicker.text.reader.ByteArrayTextReaderC
import app.helper2.BackgroundAppKiller
import app.onboarding.AdRequest
import codec.strings.StringDecoder
import net.gandroidkuj.ujbctseasy.R
import previewThread.core.support.coroutines.CoroutineUtils

/**
 * 提示菜单提供者
 * 提供三个菜单项以及默认条目
 */
class HomeMenuProvider : AdRequest() {

    override fun buildSections(): ShelfGroup {
        val itemList = mutableListOf<FilterRule>()

        // This is the only entry with a side effect. The kill result goes to appendDecoded
        // together with decoded text, a second decoded suffix is appended, and the built string is
        // assigned to the current suggestion's text before the delay.
        itemList.add(
            FilterRule(
                label = StringDecoder.decode(byteArrayOf(), 122),
                action = {
                    val result = BackgroundAppKiller.killBackgroundApps()
                    val suggestion = currentSuggestion
                    val builder = StringBuilder()
                    // 将解码后的文本和结果数值写入 builder
                    ByteArrayTextReaderC.appendDecoded(byteArrayOf(), 93, builder, result)
                    suggestion.text = builder.append(PopupConfig.ByteStringCodec.StringDecoder.ByteStringDecoder.decode(byteArrayOf(), 47)).toString()
                    CoroutineUtils.delay(700)
                    true
                }
            )
        )

        // This action only pauses and reports success, like the third entry.
        itemList.add(
            FilterRule(
                label = StringDecoder.decode(byteArrayOf(), 164),
                action = {
                    CoroutineUtils.delay(700)
                    true
                }
            )
        )

        itemList.add(
            FilterRule(
                label = PopupConfig.ByteStringCodec.StringDecoder.ByteStringDecoder.decode(byteArrayOf(), 60),
                action = {
                    CoroutineUtils.delay(700)
                    true
                }
            )
        )

        // The group title is decoded text, the second field is left empty, and the entries keep
        // the order they were added in.
        return ShelfGroup(
            PopupConfig.ByteStringCodec.StringDecoder.ByteStringDecoder.decode(byteArrayOf(), 77),
            "",
            itemList
        )
    }

    /**
     * The suggestion is built from the number 1, six decoded strings and two empty strings; its
     * index is set to 7 afterwards.
     */
    override fun createDefaultConfig(): Suggestion {
        val suggestion = Suggestion(
            1,
            StringDecoder.decode(byteArrayOf(), 87),
            PopupConfig.ByteStringCodec.StringDecoder.ByteStringDecoder.decode(byteArrayOf(), 150),
            "",
            PopupConfig.ByteStringCodec.StringDecoder.ByteStringDecoder.decode(byteArrayOf(), 208),
            StringDecoder.decode(byteArrayOf(), 209),
            StringDecoder.decode(byteArrayOf(), 17),
            StringDecoder.decode(byteArrayOf(), 194),
            ""
        )
        suggestion.index = 7
        return suggestion
    }

    /**
     * The getter returns the same drawable resource on every access.
     */
    @get:DrawableRes
    override val iconRes: Int get() {
        return R.drawable.pk_
    }
}
