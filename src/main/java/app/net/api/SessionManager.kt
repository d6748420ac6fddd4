package app.net.api

import kotlin.LazyThreadSafetyMode

import strings.codec.StringDecoder

import app.text.codec.TextDecoder

import app.net.api.config.Settings

import app.net.api.binding.BindingConfig

import app.net.api.auth.Credentials

class SessionManager {

    @JvmField
    var session: BindingConfig? = null
    lateinit var credentials: Credentials
    @JvmField
    var settings: Settings? = null


    fun ensureSession() {
        if (session == null) {
            credentials = Credentials(StringDecoder.decode(byteArrayOf(), 188), StringDecoder.decode(byteArrayOf(), 146))
            session = BindingConfig(credentials, TextDecoder.decode(byteArrayOf(), 233))
        }
    }


    companion object{

        val instance: SessionManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { SessionManager() }

        init {
            // 解码结果未使用
            TextDecoder.decode(byteArrayOf(), 99)
            StringDecoder.decode(byteArrayOf(), 136)
        }
    }


}
