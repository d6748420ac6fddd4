/*
 * Runs an action once a view has a size, by polling from a coroutine launched in the page scope.
 * The loop checks every 50 ms for up to 3 seconds. If neither width nor height becomes positive in
 * that time, the action is dropped without notice.
 */
package app.helper

import android.view.View
import app.coroutines.core.PageScope
import common.strings.PopupConfig.ByteStringCodec.decoding.ByteStringDecoder
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object GuideHelper {
    // 类加载时执行一次解码，结果不使用
    init {
        ByteStringDecoder.decode(byteArrayOf(), 62)
    }


    /**
     * 等待 View 完成布局（宽或高大于0），超时3s
     * @param scope 协程作用域
     * @param parent 要等待的View
     * @param action 就绪后要执行的操作
     */
    fun showGuide(scope: PageScope, parent: View, action: () -> Unit)
    {
        scope.launch {
            val target = parent
            val maxTime = 3_000L
            val interval = 50L
            val startTime = System.currentTimeMillis()

            var ready = false
            while (System.currentTimeMillis() - startTime < maxTime) {
                // Either dimension is enough, so a view 0 wide and 120 tall counts as ready.
                if (target.width > 0 || target.height > 0) {
                    ready = true
                    break
                }
                // delay suspends instead of blocking, so the scope's thread stays free between
                // checks.
                delay(interval)
            }
            if (ready) {
                action()
            }
        }
    }



}
