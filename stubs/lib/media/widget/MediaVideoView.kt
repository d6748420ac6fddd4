// Stand-in for a video view of the media2 widget library (not served): a plain frame that holds its player.
package lib.media.widget

import android.content.Context
import android.widget.FrameLayout
import androidx.media2.common.SessionPlayer

class MediaVideoView(context: Context) : FrameLayout(context) {
    var player: SessionPlayer? = null
        private set

    fun setPlayer(player: SessionPlayer) {
        this.player = player
    }
}
