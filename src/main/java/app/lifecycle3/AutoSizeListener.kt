/*
 * Before each AutoSize adaptation, stores the activity's current screen width and height. It then
 * picks a 360 by 640 dp design size, swapped to 640 by 360 in landscape.
 */
package app.lifecycle3

import android.app.Activity
import android.content.res.Configuration
import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.onAdaptListener
import me.jessyan.autosize.utils.ScreenUtils

class AutoSizeListener : onAdaptListener {
    override fun onAdaptBefore(target: Any?, activity: Activity) {
        // 如果适配屏幕方向，那么横竖屏 config 的宽高值要反过来
        AutoSizeConfig.getInstance().setScreenWidth(ScreenUtils.getScreenSize(activity).get(0))
        // Width and height are stored before the design size is chosen, so both describe the same
        // activity.
        AutoSizeConfig.getInstance().setScreenHeight(ScreenUtils.getScreenSize(activity).get(1))
        if (activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) { // 横屏
            AutoSizeConfig.getInstance().setDesignWidthInDp(640).setDesignHeightInDp(360)
        } else { // 竖屏
            AutoSizeConfig.getInstance().setDesignWidthInDp(360).setDesignHeightInDp(640)
        }
    }

    /**
     * Nothing happens after adaptation.
     */
    override fun onAdaptAfter(target: Any?, activity: Activity) {
    }
}
