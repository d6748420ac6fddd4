package app.launch.ads

import app.ad.net.model.AdSource2
import app.data.prefs.AppPrefsUtils

/**
 * Reports an ad task's result once its landing page has handled it ([attempts]: 1 opened, 2 not opened, 3 failed):
 * the task counts as shown from now, as [BatchQueue.report] records a shown task, so it waits no more as pending.
 */
class UploadTask(private val source: AdSource2) : Runnable {
    var attempts = 0

    override fun run() {
        BatchQueue.createSession().info(source.taskId + ' ' + attempts)
        AppPrefsUtils.instance.saveTime(BatchQueue.baseKey + source.dpId, System.currentTimeMillis()).subscribe()
    }
}
