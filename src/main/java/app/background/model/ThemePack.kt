/*
 * Named, mutable list of ThemeItem entries.
 */
package app.background.model

import com.strings.TextConfig
import oO00OO00.o0O00o.ooOo0Oo_2

data class ThemePack(
    val name: String,
    val items: MutableList<ThemeItem>
) {
    /**
     * Builds the text by appending decoded pieces around name and items, where items render
     * through the list's own toString, then hands the builder to appendAndBuild for the final
     * string.
     */
    override fun toString(): String {
        val builder = StringBuilder()
            .append(ooOo0Oo_2.ooOooO0O(byteArrayOf(), 113)).append(name)
            .append(ooOo0Oo_2.ooOooO0O(byteArrayOf(), 113)).append(items)
        return TextConfig.BuilderCodec.SuffixAppender.appendAndBuild(byteArrayOf(), 68, builder)
    }
}
