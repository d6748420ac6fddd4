/*
 * Holds camera face state shared across the process: the chosen FaceType, two indices, and a
 * LiveValue for face results. compress hands a picture path and both indices to
 * CompressFaceCoroutine, so set faceIndex and currentIndex before calling it. export logs the
 * type, then dispatches one event for the path, with a one-entry map picked by the type's ordinal.
 */
package app.camera.face

import android.content.Context
import app.cache.mapping.EventDispatcher
import app.camera.face.result.FaceImage
import app.camera.media.LogHelper
import com.mc.cpyr.lib_camera.FaceType
import shared.text.StringDecoder
import shared.data.LiveValue
import app.common.codec.text.impl.StringCodec
import app.base.core.arch.common.model.SearchResource

internal object FaceConfig {

    /**
     * Observable holder for the latest face result; it starts empty and may be set back to null.
     */
    val listeners = LiveValue<SearchResource<FaceImage>?>()

    var type = FaceType.BACK_CHILDHOOD

    /**
     * Starts at -1, a value no list position takes, until a caller sets it.
     */
    var currentIndex = -1

    var faceIndex = 0

    /**
     * Returns the object itself, for callers that expect an instance.
     */
    val instance: FaceConfig get() = this

    /** Compresses and orients the picture at [path]: turned by [faceIndex] degrees, mirrored for [currentIndex] 0 */
    fun compress(context: Context, path: String) {
        CompressFaceCoroutine(context, path, faceIndex, currentIndex).compress()
    }

    fun export(path: String) {
        LogHelper.getLogger().log(StringDecoder.decode(byteArrayOf(), 96) + type.value)
        // Ordinals 0 to 3 each dispatch an event; for a larger ordinal nothing is dispatched and
        // only the log line above is written.
        when (type.ordinal) {
            0 -> {
                EventDispatcher.dispatchEvent(
                    path, mapOf(
                        StringDecoder.decode(byteArrayOf(), 239) to StringCodec.decode(byteArrayOf(), 161)
                    )
                )
            }
            1 -> {
                EventDispatcher.dispatchEvent(
                    path, mapOf(
                        StringCodec.decode(byteArrayOf(), 215) to StringCodec.decode(byteArrayOf(), 165)
                    )
                )
            }
            2 -> {
                EventDispatcher.dispatchEvent(
                    path, mapOf(
                        StringDecoder.decode(byteArrayOf(), 244) to StringDecoder.decode(byteArrayOf(), 46)
                    )
                )
            }
            3 -> {
                EventDispatcher.dispatchEvent(
                    path, mapOf(
                        StringCodec.decode(byteArrayOf(), 187) to StringCodec.decode(byteArrayOf(), 64)
                    )
                )
            }
        }
    }
}
