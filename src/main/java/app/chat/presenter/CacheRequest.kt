/*
 * Mutable holder for a page request: Context and TabBinder are required, while name and URL start
 * empty, disk caching off and config null.
 */
package app.chat.presenter

import android.content.Context
import app.ad.net.model.NameHolder

class CacheRequest(
    var context: Context,
    var requestOptions: TabBinder
) {
    var pageName: String = ""
    var pageUrl: String = ""
    var diskCacheEnabled: Boolean = false
    var cacheConfig: NameHolder? = null
}
