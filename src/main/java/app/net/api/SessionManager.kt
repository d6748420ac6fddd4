/*
 * Keeps one shared holder, reached through instance, for a Session, the Credentials it was built
 * from, and Settings built from both. prepare fills session first because Settings needs
 * credentials and the session's name.
 */
package app.net.api

import kotlin.LazyThreadSafetyMode

import strings.codec.StringDecoder

import app.text.codec.TextDecoder

import app.core.data.net.settings.Settings

import app.core.data.net.session.Session

import app.core.data.net.auth.Credentials

class SessionManager {

    @JvmField
    var session: Session? = null
    /**
     * This is assigned only in ensureSession, and only while session is null; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var credentials: Credentials
    @JvmField
    var settings: Settings? = null


    fun ensureSession() {
        if (session == null) {
            credentials = Credentials(StringDecoder.decode(byteArrayOf(), 188), StringDecoder.decode(byteArrayOf(), 146))
            session = Session(credentials, TextDecoder.decode(byteArrayOf(), 233))
        }
    }

    /** Makes the session and its cloud client when nothing has made them yet. */
    fun prepare() {
        ensureSession()
        if (settings == null) settings = Settings(credentials, session!!.name)
    }


    companion object{

        /**
         * The holder is created on first access; SYNCHRONIZED makes threads that call at the same
         * time get the same object.
         */
        val instance: SessionManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { SessionManager() }

        init {
            // 解码结果未使用
            TextDecoder.decode(byteArrayOf(), 99)
            StringDecoder.decode(byteArrayOf(), 136)
        }
    }


}
