/*
 * Base for filters that decide whether a MenuEntry passes, given directly or through a
 * ValueConsumer.
 */
package app.core.main.packages.log.filter

import app.media.model.MenuEntry
import app.media.model.ValueConsumer

abstract class LogFilter {
    abstract fun matchesLazy(entryProvaider: ValueConsumer<MenuEntry>): Boolean
    abstract fun matches(entry: MenuEntry): Boolean
}
