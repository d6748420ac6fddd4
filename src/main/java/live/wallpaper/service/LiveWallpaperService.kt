package live.wallpaper.service

import android.net.Uri
import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.mc.cpyr.common.WallpaperPaths
import java.io.File

/** The video live wallpaper: plays the downloaded video ([WallpaperPaths.videoPath]) on the wallpaper, muted and looping. */
class LiveWallpaperService : WallpaperService() {

    override fun onCreateEngine(): Engine = VideoEngine()

    inner class VideoEngine : Engine() {
        private var player: ExoPlayer? = null

        override fun onSurfaceCreated(holder: SurfaceHolder) {
            super.onSurfaceCreated(holder)
            player = ExoPlayer.Builder(this@LiveWallpaperService).build().apply {
                setVideoSurface(holder.surface)
                volume = 0f
                repeatMode = Player.REPEAT_MODE_ONE
                setMediaItem(MediaItem.fromUri(Uri.fromFile(File(WallpaperPaths.videoPath()))))
                prepare()
                playWhenReady = isVisible
            }
            // the page that set it learns that it is set
            listener?.invoke(0, true)
        }

        override fun onVisibilityChanged(visible: Boolean) {
            player?.playWhenReady = visible
        }

        override fun onSurfaceDestroyed(holder: SurfaceHolder) {
            player?.release()
            player = null
            super.onSurfaceDestroyed(holder)
        }
    }

    companion object {
        /** Told (type, set) once the wallpaper shows. */
        @JvmStatic
        var listener: ((Int, Boolean) -> Unit)? = null
    }
}
