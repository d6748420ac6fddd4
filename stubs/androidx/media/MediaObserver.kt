// Stand-in for a media library's lifecycle observer (not served): closes its player when its owner is destroyed.
package androidx.media

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media2.common.SessionPlayer

class MediaObserver(private val player: SessionPlayer) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        player.close()
    }
}
