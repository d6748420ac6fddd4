/*
 * Runs six decode calls once, when the object is first accessed, and keeps none of their results.
 */
package app.helper2

import app.codec.ByteStringCodec
import core.text.StringDecoder

/** 初始化时解码若干字符串，结果不保存 */
object Bootstrap {
    init {
        ByteStringCodec.decode(byteArrayOf(), 190)
        ByteStringCodec.decode(byteArrayOf(), 164)
        StringDecoder.decode(byteArrayOf(), 57)
        ByteStringCodec.decode(byteArrayOf(), 128)
        StringDecoder.decode(byteArrayOf(), 30)
        ByteStringCodec.decode(byteArrayOf(), 179)
    }
}
