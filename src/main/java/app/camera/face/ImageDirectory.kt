/*
 * Builds the path of a named folder under the app's external Pictures directory, working it out
 * again on every read.
 */
package app.camera.face

import android.os.Environment
import java.io.File
import core.base.app.common.runtime.application.baseAppComponent
import app.common.codec.text.impl.StringCodec

internal object ImageDirectory {

    init {
        // Decoded once when the object is loaded; the results are not kept
        StringCodec.decode(byteArrayOf(), 75)
        StringCodec.decode(byteArrayOf(), 199)
        StringCodec.decode(byteArrayOf(), 194)
        StringCodec.decode(byteArrayOf(), 142)
    }

    val picturePath: String
        get() {
            // getExternalFilesDir returns null when shared storage is unavailable; File then takes
            // the child name alone as a relative path.
            val path = baseAppComponent.context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.absolutePath
            return File(path, StringCodec.decode(byteArrayOf(), 18)).absolutePath
        }
}
