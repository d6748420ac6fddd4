package app.core.launch.config.handlers

import app.core.ads.manager.logging.AdLogger
import app.router.fragment.ScreenKey
import app.media.model.ValueConsumer
import app.strings.codec.bytes.impl.ByteStringDecoder
import common.text.StringDecoder

object ValueLogger : ValueConsumer {
    override
    fun accept(value: Any?) {
        AdLogger.log(
            ScreenKey.instance, ByteStringDecoder
                .decode(byteArrayOf(), 180),
            StringDecoder.decode(byteArrayOf(), 188) +
            value as Boolean?
        )
    }
}
