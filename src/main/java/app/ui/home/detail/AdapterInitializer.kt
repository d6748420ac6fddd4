/*
 * Supplies a lazy initializer that builds a MultiTypeAdapter showing FilterRule items through
 * StatusAdapter, so MainPageFragment creates it only on first use.
 */
package app.ui.home.detail

import app.ui.recycler.StatusAdapter
import app.cache.dao.FilterRule
import app.widget.recycler.MultiTypeAdapter

object AdapterInitializer : () -> MultiTypeAdapter {
    override fun invoke(): MultiTypeAdapter {
        val adapter = MultiTypeAdapter()
        // 注册 FilterRule 的 ViewBinder
        adapter.register(FilterRule::class, StatusAdapter())
        return adapter
    }
}
