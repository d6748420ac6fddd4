/*
 * Observer that turns an emitted Base64 string into a sticker on the activity's sticker view. It
 * relies on activity.repository.value being a BlockingDialogFragment; otherwise the cast fails.
 * That dialog is dismissed on every emission, whether or not a sticker is added. The only other
 * shared state it touches is activity.stickerView and activity.resources.
 */
package app.background.picker

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.util.Base64
import app.ui.dialog.BlockingDialogFragment
import app.cache.mapping.EventDispatcher
import app.changebg.core.ui.sticker.PendingStickerTask
import app.changebg.core.ui.sticker.StickerDrawable
import app.util.security.codec.strings.StringCipher
import app.background.edit.BackgroundEditActivity
import support.lifecycle.LiveDataObserver

/**
 * LiveData 观察者：处理获取到的 Base64 图片数据，
 * 将其转换为贴纸并添加到编辑界面中。
 *
 * 主要逻辑：
 * 1. 关闭加载对话框。
 * 2. 检查传入的 `imageBase64` 是否有效。
 * 3. 如果有效，上报事件并将其按 Base64 解码为字节数组。
 * 4. 将字节数组转换为 Android `Bitmap` 对象。
 * 5. 将 `Bitmap` 包装为 `BitmapDrawable`。
 * 6. 创建 `StickerDrawable` 对象。
 * 7. 如果贴纸视图已完成布局，则直接添加贴纸；否则通过 `post` 推迟到布局之后再添加。
 * 8. 如果 `imageBase64` 为空，上报另一个事件。
 */
class StickerImageObserver<T>(private val activity: BackgroundEditActivity) :
    LiveDataObserver<String?> {
    override fun onChanged(imageBase64: String?) {

        (activity.repository.value as BlockingDialogFragment).dismiss() // 关闭加载对话框

        // Both null and "" take the else branch, so the dialog closes without any sticker being
        // added.
        if (!imageBase64.isNullOrEmpty()) { // 如果图片Base64数据有效
            EventDispatcher.log(StringCipher.decode(byteArrayOf(), 204))
            // Base64.decode throws IllegalArgumentException on malformed input.
            // BitmapFactory.decodeByteArray returns null when the bytes are not a decodable image.
            val byteArray = Base64.decode(imageBase64, Base64.DEFAULT)
            val bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
            val bitmapClip = BitmapDrawable(activity.resources, bitmap)
            val stickerView = activity.stickerView
            val sticker = StickerDrawable(bitmapClip)
            // 视图尚未完成布局时，推迟到布局之后再添加贴纸
            if (stickerView.isLaidOut) {
                stickerView.placeSticker(sticker, 1)
            } else {
                // The deferred task receives the same view, sticker and 1 as the direct call, and
                // runs after the view's next layout pass.
                stickerView.post(PendingStickerTask(stickerView, sticker, 1))
            }
        } else { // 如果图片数据为空
            EventDispatcher.log(StringCipher.decode(byteArrayOf(), 250))
        }
    }
}
