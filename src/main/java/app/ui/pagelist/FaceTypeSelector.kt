/*
 * Maps an integer selection to a FaceConfig face type and then opens a routed page, or opens a
 * different page when the value is -2.
 */
package app.ui.pagelist

import app.common.text.codec.impl.PopupConfig
import app.camera.face.FaceConfig
import app.camera.media.LogHelper
import com.alibaba.android.arouter.launcher.ARouter
import com.mc.cpyr.lib_camera.FaceType
import support.strings.StringDecoder

/**
 * 功能玩法跳转逻辑统一
 */
object FaceTypeSelector : (Int) -> Unit {
    override fun invoke(t: Int) {
        // For -2, the log and the FaceConfig update are both skipped.
        if (t != -2) {
            LogHelper.logger.log(StringDecoder.decode(byteArrayOf(), 31) + t)
            // Only 0 to 3 set a type. Any other value, such as 5, leaves the previous
            // FaceConfig.type in place but still navigates.
            when (t) {
                0 -> {
                    FaceConfig.type = FaceType.AGE_CHANGE
                }
                1 -> {
                    FaceConfig.type = FaceType.BACK_CHILDHOOD
                }
                2 -> {
                    FaceConfig.type = FaceType.CARTOON
                }
                3 -> {
                    FaceConfig.type = FaceType.SWAP_GENDER
                }
            }
            // This runs after the when block, so the type is already stored when navigation
            // starts.
            ARouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(), 35)).navigation()
        } else {
            ARouter.getInstance()
                .build(PopupConfig.decode(byteArrayOf(), 120)).navigation()
        }
    }
}
