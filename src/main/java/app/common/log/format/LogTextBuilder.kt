// Stand-in for the app's hidden-string helper: decodes nothing, returns the bytes as text.
package app.common.log.format

import android.util.Log

object LogTextBuilder {
    @JvmStatic
    fun appendIntAndLog(builder: StringBuilder, value: Int, tag: String?) {
        Log.i(tag, builder.append(value).toString())
    }

    @JvmStatic
    fun appendLabeledInt(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): StringBuilder =
        builder.append(String(bytes, Charsets.UTF_8)).append(value)

    @JvmStatic
    fun appendNamedInt(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): StringBuilder =
        builder.append(String(bytes, Charsets.UTF_8)).append(value)
}
