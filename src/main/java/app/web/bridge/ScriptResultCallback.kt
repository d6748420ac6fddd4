/*
 * Logs the owner's pendingUrl each time a script evaluation returns, without reading the value
 * returned.
 */
package app.web.bridge

import android.webkit.ValueCallback
import app.base.core.kit.log.output.EventLogger
import common.codec.StringDecoder

class ScriptResultCallback<T>(@JvmField val owner: BrowserViewModel) : ValueCallback<String> {
    override fun onReceiveValue(value: String?) {
        EventLogger.log(StringDecoder.decode(byteArrayOf(), 61) + owner.pendingUrl)
    }
}
