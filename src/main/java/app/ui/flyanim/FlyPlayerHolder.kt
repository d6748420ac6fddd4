/*
 * Keeps one process-wide MediaPlayer reference, null until some caller assigns it.
 */
package app.ui.flyanim

import android.media.MediaPlayer

object FlyPlayerHolder {
    // Shared MediaPlayer instance
    @JvmField
    var player: MediaPlayer? = null
}
