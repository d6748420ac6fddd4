/*
 * Supplies the content of an AdRequest screen: a ShelfGroup of two timed FilterRule steps, a
 * default Suggestion config, an icon and a ResultFragment factory. The fragment from
 * createFragment writes the chosen type back into this class. buildSections reads that type, so a
 * selection only counts if it is made before the sections are built.
 */
package app.onboarding.tips

import androidx.fragment.app.Fragment
import app.cache.dao.FilterRule
import app.cache.dao.ShelfGroup
import app.cache.dao.Suggestion
import app.common.text.StringDecoder
import app.helper2.BackgroundAppKiller
import app.media.model.BiConsumer
import app.media.model.TriConsumer
import app.onboarding.AdRequest
import app.ui.dialog.listener.ResultFragment
import app.util.codec.ByteStringDecoder
import kotlinx.coroutines.delay
import net.gandroidkuj.ujbctseasy.R

class MenuFragment: AdRequest(){

    /**
     * Starts at 1 and is overwritten by the ResultFragment callback in createFragment.
     */
    var type: Int = 1

    /**
     * Builds a new list on every call. Each FilterRule pairs a decoded label with a suspending
     * action that pauses 700 ms and then reports true.
     */
    fun buildItems(): List<FilterRule> {
        val items = mutableListOf<FilterRule>()
        items.add(
            FilterRule(
                StringDecoder.decode(byteArrayOf(), 88),
                {
                    // Only the first step kills background apps before its pause; the second step
                    // just waits.
                    BackgroundAppKiller.killBackgroundApps()
                    delay(700)
                    true
                },
            )
        )
        items.add(FilterRule(StringDecoder.decode(byteArrayOf(), 235), { delay(700); true }))
        return items
    }

    override fun buildSections(): ShelfGroup {
        val ts = buildItems()
        val items = mutableListOf<FilterRule>()
        // Both branches add the same two rules, so type 2 and every other value give identical
        // sections.
        when (type) {
            2 -> items.addAll(ts)
            else -> items.addAll(ts)
        }
        return ShelfGroup(
            StringDecoder.decode(byteArrayOf(), 218),
            "",
            items = items,
        )
    }

    override fun createFragment(res: BiConsumer<Fragment, Boolean>): Fragment? {
        return ResultFragment.newInstance(object : TriConsumer<Fragment, Boolean, Int> {
            // Stores selectedType before forwarding the fragment and isSelected to res, so a later
            // buildSections sees the new value.
            override fun accept(fragment: Fragment, isSelected: Boolean, selectedType: Int) {
                type = selectedType
                res.accept(fragment, isSelected)
            }
        })
    }

    override fun createDefaultConfig(): Suggestion {
        val config = Suggestion(
            5,
            StringDecoder.decode(byteArrayOf(), 97),
            StringDecoder.decode(byteArrayOf(), 245),
            "",
            ByteStringDecoder.decode(byteArrayOf(), 171),
            StringDecoder.decode(byteArrayOf(), 152),
            ByteStringDecoder.decode(byteArrayOf(), 77),
            StringDecoder.decode(byteArrayOf(), 245),
            ByteStringDecoder.decode(byteArrayOf(), 156),
            false,
            512
        )
        // index and text are not constructor arguments, so they are assigned after construction.
        config.index = 17
        config.text = ""
        return config
    }

    override val iconRes: Int get() {
        return R.drawable.n4d
    }

}
