/*
 * Each call first logs one event through EventDispatcher and then calls FaceConfig.export with a
 * decoded string.
 */
package app.ui.pagelist

import app.cache.mapping.EventDispatcher
import app.camera.face.FaceConfig
import support.strings.StringDecoder

/**
 * 上报事件并更新 FaceConfig 的 Action
 */
object InitCameraAction : () -> Unit {
    override fun invoke() {
        EventDispatcher.log(StringDecoder.decode(byteArrayOf(), 167))
        FaceConfig.export(StringDecoder.decode(byteArrayOf(), 9))
    }
}
