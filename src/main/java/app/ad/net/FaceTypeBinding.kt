/*
 * Function object that ignores its argument and passes a decoded event to AdManager's handleEvent.
 */
package app.ad.net

import strings.decoder.StringDecoder

object FaceTypeBinding : (Any) -> Unit {
    override fun invoke(p1: Any) {
        AdManager.getInstance().handleEvent(StringDecoder.decode(ByteArray(0), 51))
    }
}
