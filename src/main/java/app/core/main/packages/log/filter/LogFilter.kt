package app.core.main.packages.log.filter

import app.media.model.MenuEntry
import previewThread.core.common.value.ValueConsumer

abstract class LogFilter {
    abstract fun matchesLazy(entryProvaider: ValueConsumer<MenuEntry>): Boolean
    abstract fun matches(entry: MenuEntry): Boolean
}
