/*
 * Keeps one shared map of page items keyed by their type, created on first use and reached through
 * getInstance.
 */
package app.cache2

import app.main.page.model.PageItem
import app.text.table.TextTable

class PageCache private constructor() {

    private val pages: MutableMap<Int, PageItem> by lazy {
        mutableMapOf()
    }

    /**
     * A later item with the same type replaces the earlier one.
     */
    fun put2(item: PageItem) {
        pages[item.type] = item
    }


    /**
     * 懒汉式的单例
     */
    companion object {

        private val cacheHolder = lazy {
            PageCache()
        }

        init {
            // 类加载时解码一次字符串，结果不使用
            TextTable.decode(byteArrayOf(), 74)
        }

        fun getInstance(): PageCache {
            return cacheHolder.value
        }
    }
}
