/*
 * RemoteViews for the app package using layout v77, with nothing else configured.
 */
package news.widget.hot

import android.widget.RemoteViews
import app.cache.AppContext
import net.gandroidkuj.ujbctseasy.R

class HotWidgetFallbackViews() :
    RemoteViews(AppContext.context.packageName, R.layout.v77)
