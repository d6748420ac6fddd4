/*
 * Exposes a static INSTANCE field, a val fixed at null.
 */
package app.ui.flyanim

import support.text.StringDecoder

class FlyDefaults {
    companion object{
        @JvmField
        val INSTANCE: FlyDefaults? = null

        init{
            StringDecoder.decode(byteArrayOf(), 71)
        }
    }
}
