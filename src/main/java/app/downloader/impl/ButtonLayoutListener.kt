package app.downloader.impl

import android.app.DownloadManager
import android.content.Context
import app.cache.AppContext
import app.log.EventLogger
import com.tz.gg.pipe.web.IDownloader
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The downloader's task helper: the system download manager, and the tasks of the finished downloads that
 * [TimerReceiver] schedules; a download asked for again finds its task and removes it.
 */
class ButtonLayoutListener private constructor() {

    private val tasks = CopyOnWriteArrayList<IDownloader.TaskKey>()

    /** The task of the download [id], named by the download manager's title of it (empty when the manager lost it). */
    fun toDelay(id: Long): IDownloader.TaskKey {
        val name = downloadManager.query(DownloadManager.Query().setFilterById(id))?.use {
            if (it.moveToFirst()) it.getString(it.getColumnIndexOrThrow(DownloadManager.COLUMN_TITLE)) else null
        }
        return IDownloader.TaskKey(id.toInt(), name.orEmpty())
    }

    fun schedule(task: IDownloader.TaskKey) {
        tasks.add(task)
    }

    companion object {
        @JvmStatic
        val instance by lazy { ButtonLayoutListener() }

        val context: Context get() = AppContext.context

        val downloadManager: DownloadManager get() = context.getSystemService(DownloadManager::class.java)

        @JvmStatic
        val logger = EventLogger.create(ButtonLayoutListener::class.java.name)

        /** The scheduled task of the download [id], null when none is. */
        fun getTask(id: Long): IDownloader.TaskKey? = instance.tasks.firstOrNull { it.taskId == id.toInt() }

        fun removeTask(task: IDownloader.TaskKey?) {
            if (task != null) instance.tasks.remove(task)
        }
    }
}
