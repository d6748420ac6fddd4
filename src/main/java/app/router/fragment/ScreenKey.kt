/*
 * Log2 object that overrides only its tag, set from a decoded string.
 */
package app.router.fragment

import app.core.main.logging.base.Log2
import common.text.StringDecoder

object ScreenKey : Log2() {
    override val tag: String = StringDecoder.decode(byteArrayOf(), 6)
}
