/*
 * Mutable news-list state; items stays null until set, and pageIndex starts at 1.
 */
package app.news.model

import app.ui.pagedata.TypedItem

class NewsListState {
    var items: List<TypedItem>? = null
    var title: String = ""
    var url: String = ""
    var pageIndex: Int = 1
}
