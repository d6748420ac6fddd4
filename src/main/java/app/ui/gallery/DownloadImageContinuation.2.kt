package app.ui.gallery

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.base.core.support.network.http.HttpClientFactory
import app.camera.face.result.FaceParams
import app.camera.media.LogHelper
import app.common.strings.codec.impl.StringDecoder
import com.mc.cpyr.module_wallpaper.view.fragment.WallpaperDetailFragment
import lib.text.TextDecoder
import okhttp3.Request

internal suspend fun WallpaperDetailFragment.downImageFile() {
    val defaultUrl = (items[currentPosition] as FaceParams).path
    val request = Request.Builder()  // 1. 创建一个请求构建器对象 Request.Builder()，用于构建HTTP请求。
        .url(defaultUrl)    // .url(defaultUrl) 设置要请求的URL地址，这里使用变量defaultUrl，                     即默认的图片URL地址。
        .build()            // .build() 构建并返回一个HTTP请求对象。
    val bitmap: Bitmap? = HttpClientFactory.createClient(false, false)
        .newCall(request)
        .execute()
        .use  {
            LogHelper.getInstance().log(TextDecoder.decode(byteArrayOf(), 135))
            val inputStream = it.body?.byteStream()
            val bitmap = BitmapFactory.decodeStream(inputStream)
            LogHelper.getInstance().log(StringDecoder.decode(byteArrayOf(), 132))
            return@use bitmap
        }
    bitmapViewModel.bitmaps.value = bitmap
}
