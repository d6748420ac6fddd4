package app.modules.core.common.ui.marquee

/** An item that a marquee shows as its text. */
interface MarqueeItem {
    fun text(): CharSequence
}
