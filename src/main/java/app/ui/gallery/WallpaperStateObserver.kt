/*
 * Reacts to each play-state change by setting the visibility of the view held by the given
 * WallpaperLoadObserver. The branch is chosen by the state's enum position, and in one branch the
 * fragment is asked whether the current item is a video or an image.
 */
package app.ui.gallery

import android.view.View
import androidx.lifecycle.Observer
import app.camera.media.LogHelper
import app.codec.TextDecoder
import app.player.state.PlayStateHolder
import app.strings.StringDecoder

class WallpaperStateObserver<T> constructor(val viewModel: WallpaperLoadObserver) : Observer<PlayStateHolder> {
    override fun onChanged(holder: PlayStateHolder) {
        // Branching on ordinal means reordering the enum's constants changes which branch runs;
        // ordinal 2 and any other unlisted value change nothing.
        when (holder.playState.ordinal) {
            0 -> {
                LogHelper.getInstance().d(TextDecoder.decode(byteArrayOf(), 222))
                viewModel.view.visibility = View.VISIBLE
            }
            1 -> {
                LogHelper.getInstance().d(StringDecoder.decode(byteArrayOf(), 192))
                // 如果是视频需要隐藏ImageView
                if (viewModel.fragment.isVideoItem()) {
                    viewModel.view.visibility = View.GONE
                } else if (viewModel.fragment.isImageItem()) {
                    viewModel.view.visibility = View.VISIBLE
                }
            }
            3 -> LogHelper.getInstance().d(StringDecoder.decode(byteArrayOf(), 45))
            4 -> LogHelper.getInstance().d(TextDecoder.decode(byteArrayOf(), 234))
        }
    }
}
