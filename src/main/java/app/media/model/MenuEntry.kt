package app.media.model

import android.graphics.drawable.Drawable

/** One app's scanned cache: its label, package, icon, the total size and the files found, for one scan type. */
class MenuEntry(
    val id: Long? = null,
    val title: String = "",
    val packageName: String = "",
    val icon: Drawable? = null,
    val size: Long = 0L,
    val extra: Any? = null,
    val files: List<MediaItem>? = null,
    val userId: Int = 0,
)
