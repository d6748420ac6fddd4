/*
 * Pushes changes to every placed hot widget registered for HotWidgetProvider, either by marking
 * its collection data stale or by replacing its whole view tree. Both paths look up widget ids
 * through getWidgetManager with the app-wide context on Android O and newer, act on each id, and
 * return true. Older versions, and any thrown exception, return false.
 */
package app.widget.hot.updater

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.os.Build
import app.cache.AppContext
import news.widget.hot.HotWidgetViews
import com.vellafen.apiimpl.news.appwidget.hot.HotWidgetProvider
import net.gandroidkuj.ujbctseasy.R

object HotWidgetUpdater {

    fun notifyWidgetsChanged(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                val manager = getWidgetManager(AppContext.context)
                manager.getAppWidgetIds(
                    ComponentName(AppContext.context, HotWidgetProvider::class.java)
                )?.forEach {
                    // Asks only the collection view with id v2a to reload its items, leaving the
                    // rest of the layout unchanged.
                    manager.notifyAppWidgetViewDataChanged(it, R.id.v2a)
                }
                true
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        } else {
            false
        }
    }

    fun getWidgetManager(context: Context): AppWidgetManager {
        return AppWidgetManager.getInstance(context)
    }

    fun update(): Boolean {
        val isSuc = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                val manager = getWidgetManager(AppContext.context)
                manager.getAppWidgetIds(
                    ComponentName(AppContext.context, HotWidgetProvider::class.java)
                )?.forEach {
                    // Each widget gets its own freshly filled HotWidgetViews.
                    manager.updateAppWidget(it, HotWidgetViews().apply { update() })
                }
                true
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        } else {
            false
        }
        return isSuc
    }
}
