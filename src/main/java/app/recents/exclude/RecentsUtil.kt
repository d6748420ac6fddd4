/*
 * Sets or clears exclude-from-recents on each task in ActivityManager.appTasks, either from a
 * coroutine on the main dispatcher or directly on the calling thread.
 */
@file:JvmName("RecentsUtil")

package app.recents.exclude

import android.app.ActivityManager
import core.framework.ui.base.page.host.PageHostActivity as BaseActivity
import app.support.text.codec.impl.TextCodec
import common.strings.StringDecoder
import app.coroutines.core.DispatcherProvider
import kotlinx.coroutines.launch

fun BaseActivity.setExcludeFromRecents(
    excludeFromRecents: Boolean,
    async: Boolean = true // Apply the flag from a coroutine instead of the calling thread
) {
    if (async) {
        DispatcherProvider.main.launch {
            // If the looked-up service is not an ActivityManager, the safe cast yields null and no
            // task is changed.
            val manager = getSystemService(TextCodec.decode(byteArrayOf(), 4)) as? ActivityManager
            manager?.appTasks?.forEach { task ->
                task.setExcludeFromRecents(excludeFromRecents)
            }
        }
    } else {
        val manager = getSystemService(StringDecoder.decode(byteArrayOf(), 207)) as? ActivityManager
        manager?.appTasks?.forEach { task ->
            task.setExcludeFromRecents(excludeFromRecents)
        }
    }
}
