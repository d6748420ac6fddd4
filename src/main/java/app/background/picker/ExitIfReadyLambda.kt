/*
 * Click handler that branches on the result panel's visibility. When the panel is visible it logs
 * one event and finishes the activity. When it is invisible it logs a different event and calls
 * BackgroundEditActivity.launch with two string resources.
 */
package app.background.picker

import android.view.View
import app.cache.mapping.EventDispatcher
import app.util.security.codec.strings.StringCipher
import net.gandroidkuj.ujbctseasy.R
import app.background.edit.BackgroundEditActivity

/**
 * 点击监听器：预览布局可见时直接退出，布局不可见时调用 launch。
 */
class ExitIfReadyLambda(private val activity: BackgroundEditActivity) : (View) -> Unit {
    /**
     * A GONE panel matches neither check, so the click then logs nothing and does nothing.
     */
    override fun invoke(it: View) {
        if (activity.binding.resultPanel.visibility == View.VISIBLE) { // 预览布局可见
            EventDispatcher.log(StringCipher.decode(byteArrayOf(), 254))
            activity.finish()
        } else if (activity.binding.resultPanel.visibility == View.INVISIBLE // 预览布局不可见
        ) {
            EventDispatcher.log(StringCipher.decode(byteArrayOf(), 106))
            BackgroundEditActivity.launch(
                activity, activity.getString(R.string.launch_title),
                activity.getString(R.string.launch_message)
            )
        }
    }
}
