/*
 * Callbacks of one compression: start, then the output file or the error.
 */
package image.compress.core

import java.io.File

interface CompressListener {
    fun onStart()
    fun onSuccess(file: File?)
    fun onError(e: Throwable?)
}
