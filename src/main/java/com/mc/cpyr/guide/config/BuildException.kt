package com.mc.cpyr.guide.config

import support.strings.StringDecoder

class BuildException(var mDetailMessage: String) : RuntimeException() {
    override fun getLocalizedMessage(): String =
        StringDecoder.decode(byteArrayOf(), 48) + mDetailMessage
    private val serialVersionUID: Long = 6208777692136933357L
}
