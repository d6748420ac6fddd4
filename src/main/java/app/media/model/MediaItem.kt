package app.media.model

import android.net.Uri

/** One cache file or folder that a scan found: its app, where it lies ([path], or [uri] in a granted tree) and its size. */
class MediaItem(
    val packageName: String,
    val pid: Int,
    val tid: Int,
    val name: String,
    val message: String,
    val count: Int,
    val size: Long,
    val path: String,
    val extra: Any?,
    val mimeType: Int,
    val uri: Uri?,
)
