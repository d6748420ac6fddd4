// Stand-in for the app's hidden-string helper: decodes nothing, returns the bytes as text.
package app

import core.framework.codec.ByteDecoder

object StringCodecs {
    @JvmStatic
    val decoder: Any = ByteDecoder
}
