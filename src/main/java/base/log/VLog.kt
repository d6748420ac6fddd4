package base.log

import android.util.Log
import java.util.concurrent.locks.ReentrantReadWriteLock

/** Tagged logger; [IMPL_LOCK] guards the log appender while its files are copied. */
object VLog {
    @JvmField
    val IMPL_LOCK = ReentrantReadWriteLock()

    @JvmField
    var restartAppender: Runnable? = null

    @JvmStatic
    fun tag(tag: String): Logger = Logger(tag)

    class Logger(private val tag: String) {
        fun log(message: String) = Log.i(tag, message)
    }
}
