/*
 * Logger whose tag reads the mutable path field on each access, so reassigning path retags later
 * logs.
 */
package app.cache

import app.core.common.log.base.BaseLogger
import support.text.StringDecoder

/**
 * @Description: 文件读写相关的日志
 */
object AppFolder : BaseLogger() {
    /** 日志tag */
    @JvmField
    var path = StringDecoder.decode(byteArrayOf(), 76)
    override val TAG: String
        get() = path
}
