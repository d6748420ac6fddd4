/*
 * Mutable holder for one search entry's text, empty by default.
 */
package app.search.ui

class SearchItem @JvmOverloads constructor(
    @JvmField var text: String = ""
)
