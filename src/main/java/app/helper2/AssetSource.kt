/*
 * Supplies an XmlStringTable with its input by opening a packaged asset through the inherited
 * context and gives a decoded file name; a lazily built instance touches entries right after
 * construction.
 */
package app.helper2

import app.device.rom.XmlStringTable
import java.io.InputStream
import runtime.text.StringDecoder

class AssetSource : XmlStringTable() {
    override fun openStream(): InputStream {
        return context.assets.open(StringDecoder.decode(byteArrayOf(), 8))
    }

    override val fileName: String get() {
        return StringDecoder.decode(byteArrayOf(), 133)
    }

    companion object {
        private val appComponent = lazy {
            AssetSource().apply {
                entries
            }
        }

        init {
            StringDecoder.decode(byteArrayOf(), 204)
        }
    }
}
