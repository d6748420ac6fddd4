package app.ui.gallery

import androidx.lifecycle.lifecycleScope
import app.core.text.codec.impl.TextDecoder
import app.feature.wallpaper.common.dialog.RewardDialog
import app.camera.media.LogHelper
import app.cache.mapping.EventDispatcher
import com.mc.cpyr.module_wallpaper.view.fragment.WallpaperDetailFragment
import external.task.api.TaskRunner
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import shared.strings.StringDecoder

class DownloadImageContinuation(val detailFragment: WallpaperDetailFragment): TaskRunner.Callback {
    override fun onFinished() {
        LogHelper.getLogger().log(TextDecoder.decode(byteArrayOf(), 229))
        EventDispatcher.log(StringDecoder.decode(byteArrayOf(), 87))
        detailFragment.lifecycleScope.launch {
            // Brief pause before the reward dialog is shown
            delay(500)
                val rewardDialogManager = detailFragment.dialogHelperLazy.value
                rewardDialogManager.showRewardDialog(RewardDialog(), detailFragment.parentFragmentManager, StringDecoder.decode(byteArrayOf(), 83)) {
                }
        }
    }
}
