/*
 * Holds two steps of the wallpaper detail screen. A task callback logs completion, waits half a
 * second and then shows a reward dialog. A suspend extension downloads the current item's image
 * over HTTP, decodes it to a Bitmap and posts it to the fragment's bitmap view model.
 */
package app.ui.gallery

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.lifecycleScope
import app.base.core.http.HttpClients
import app.cache.mapping.EventDispatcher
import app.camera.face.result.FaceParams
import app.camera.media.LogHelper
import app.common.strings.codec.impl.StringDecoder as CodecStringDecoder
import app.core.text.codec.impl.TextDecoder
import app.gold.dialog.RewardDialogFragment as RewardDialog
import com.mc.cpyr.module_wallpaper.view.fragment.WallpaperDetailFragment
import external.task.api.TaskRunner
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import lib.text.TextDecoder as LibTextDecoder
import okhttp3.Request
import shared.strings.StringDecoder

class DownloadImageContinuation(val detailFragment: WallpaperDetailFragment): TaskRunner.Callback {
    override fun onFinished() {
        LogHelper.getLogger().log(TextDecoder.decode(byteArrayOf(), 229))
        EventDispatcher.log(StringDecoder.decode(byteArrayOf(), 87))
        // The coroutine runs in the fragment's lifecycleScope, so the delay and the dialog are
        // cancelled if the fragment's lifecycle is destroyed first.
        detailFragment.lifecycleScope.launch {
            // Brief pause before the reward dialog is shown
            delay(500)
                // Reading the Lazy's value creates the dialog helper on first access if it does
                // not exist yet.
                val rewardDialogManager = detailFragment.dialogHelperLazy.value
                // The trailing lambda is empty, so nothing runs after the dialog completes.
                rewardDialogManager.showRewardDialog(RewardDialog(), detailFragment.parentFragmentManager, StringDecoder.decode(byteArrayOf(), 83)) {
                }
        }
    }
}

internal suspend fun WallpaperDetailFragment.downImageFile() {
    // The item at currentPosition must be a FaceParams, and its path is used as the download URL.
    val defaultUrl = (items[currentPosition] as FaceParams).path
    val request = Request.Builder()  // 1. 创建一个请求构建器对象 Request.Builder()，用于构建HTTP请求。
        .url(defaultUrl)    // .url(defaultUrl) 设置要请求的URL地址，这里使用变量defaultUrl，                     即默认的图片URL地址。
        .build()            // .build() 构建并返回一个HTTP请求对象。
    // execute() is a blocking OkHttp call, so this must run off the main thread; use closes the
    // response once the bitmap is decoded.
    val bitmap: Bitmap? = HttpClients.create(false, false)
        .newCall(request)
        .execute()
        .use  {
            LogHelper.getInstance().log(LibTextDecoder.decode(byteArrayOf(), 135))
            val inputStream = it.body?.byteStream()
            // If the body is missing or cannot be decoded, the result is null, and that null is
            // what gets posted.
            val bitmap = BitmapFactory.decodeStream(inputStream)
            LogHelper.getInstance().log(CodecStringDecoder.decode(byteArrayOf(), 132))
            return@use bitmap
        }
    // postValue is allowed from a background thread and delivers the bitmap to observers on the
    // main thread.
    bitmapViewModel.bitmaps.postValue(bitmap)
}
