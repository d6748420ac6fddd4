package app.report.core.utils

import app.cache.mapping.EventDispatcher

/** Records a page visit or a tap on it: hands it to the app's event log. */
object RecordReportUtils {
    @JvmStatic
    fun reportPage(page: String) {
        EventDispatcher.log(page)
    }
}
