/*
 * Keeps one shared registry that maps integer type keys to TabItem entries, and lazily parses a
 * decoded JSON string into an AssetSpecList. Callers get it through instance, add entries with
 * register and look them up with findItem.
 */
package app.game.award.registry

import app.core.text.codec.bytes.ByteStringDecoder
import app.helper2.LogHelper
import app.tabs.ui.host.item.TabItem
import com.google.gson.Gson
import mirorio.model.spec.AssetSpecList
import text.codec.StringDecoder

class AwardRegistry private constructor(){

    private val awardMap by lazy {
        mutableMapOf<Int, TabItem>()
    }

    /**
     * config is a Lazy, not a delegated property, so callers read config.value. Parsing runs on
     * the first read, and malformed JSON gives a null value after its stack trace is printed.
     */
    val config = lazy {
        val json = ByteStringDecoder.decode(byteArrayOf(), 224)
        LogHelper.logInfo(StringDecoder.decode(byteArrayOf(), 198), ByteStringDecoder.decode(byteArrayOf(), 102) + json)
        try {
            Gson().fromJson(json, AssetSpecList::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * A later item with the same getType() replaces the earlier one.
     */
    fun register(item: TabItem) {
        awardMap[item.getType()] = item


    }

    /**
     * Returns null when no item was registered for this type.
     */
    fun findItem(type: Int): TabItem? = awardMap[type]

    companion object {
        /**
         * Built on first access; Kotlin's default lazy mode makes that creation synchronized.
         */
        val instance by lazy {
            AwardRegistry()
        }

        init {
            // Decoded once when the class is loaded; the result is not kept.
            StringDecoder.decode(byteArrayOf(), 131)
        }
    }
}
