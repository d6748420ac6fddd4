/*
 * Offers level-named methods that join their two strings as "str,str2" and pass them to the shared
 * RootLogger at priorities 3, 4, 5 and 6.
 */
package app.core.main.logging.base

import app.cache.AppFolder
import ad.splash.loader.SplashAdConfig
import text.decode.StringDecoder

open class Log2 {
    /**
     * Subclasses override this; the base getter throws NullPointerException, so i and e fail
     * unless it is overridden.
     */
    open val tag: String
        get() = throw NullPointerException()

    fun w(str: String, str2: String, th: Throwable? = null) {
        RootLogger.instance.write(5, SplashAdConfig.tag, str + "," + str2, null)
    }

    fun i(str: String, str2: String, th: Throwable? = null) {
        RootLogger.instance.write(4, tag, str + "," + str2, null)
    }

    fun e(str: String, str2: String, th: Throwable? = null) {
        RootLogger.instance.write(6, tag, str + "," + str2, null)
    }

    fun d(str: String, str2: String, th: Throwable? = null) {
        RootLogger.instance.write(3, AppFolder.path, str + "," + str2, null)
    }
    var defaultTag = StringDecoder.decode(byteArrayOf(), 186)

}
