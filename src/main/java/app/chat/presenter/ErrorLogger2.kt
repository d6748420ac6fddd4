/*
 * An RxJava error consumer that writes two log lines through LogProvider for each throwable it
 * receives.
 */
package app.chat.presenter

import app.chat.core.ui.logging.LogProvider
import io.reactivex.rxjava3.functions.Consumer

object ErrorLogger2 : Consumer<Throwable> {
    /**
     * First it writes an info line with a fixed text. Then it passes the throwable itself to
     * logError with a second fixed text, so the stack trace is logged too.
     */
    override fun accept(throwable: Throwable) {
        val messageBytes = ByteArray(25)
        for (i in 24 downTo 1) {
            messageBytes[i] = (messageBytes[i].toInt() xor messageBytes[i - 1].toInt()).toByte()
        }
        messageBytes[0] = (169 xor messageBytes[0].toInt()).toByte()
        LogProvider.logger().info(String(messageBytes, Charsets.UTF_8))

        val errorBytes = ByteArray(15)
        for (i in 14 downTo 1) {
            errorBytes[i] = (errorBytes[i].toInt() xor errorBytes[i - 1].toInt()).toByte()
        }
        errorBytes[0] = (250 xor errorBytes[0].toInt()).toByte()
        LogProvider.logger().logError(throwable, String(errorBytes, Charsets.UTF_8))
    }
}
