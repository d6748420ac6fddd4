package app.widget.hot.worker

import app.channel.bind.HotAdLoader
import app.channel.bind.HotLoadContinuation
import app.router.fragment.RouteTable
import app.state.prefs.BasePreferences
import app.widget.hot.updater.HotWidgetUpdater
import com.vellafen.apiimpl.news.appwidget.hot.HotWidgetProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Refreshes the hot list of the home-screen widget: loads the hot items, keeps them in the widget's state
 * (page 0 when loaded, 2 when the load failed) and updates the widgets; runs again when the list goes stale.
 */
class HotRefreshWorker : BasePreferences() {

    override fun getTimeoutMillis(index: Int): Long = RouteTable.getInstance().timeoutMillis

    override suspend fun fetchState(): Boolean {
        val result = HotLoadContinuation.loadHot(HotAdLoader.loaderLazy.value)
        val state = HotWidgetProvider.getState()
        if (result.isSuccess) {
            state.items = result.data
            state.pageIndex = 0
        } else if (state.items.isNullOrEmpty()) {
            state.pageIndex = 2
        }
        withContext(Dispatchers.Main) {
            HotWidgetUpdater.update()
            HotWidgetUpdater.notifyWidgetsChanged()
        }
        return result.isSuccess
    }
}
