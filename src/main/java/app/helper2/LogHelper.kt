package app.helper2

import app.log.EventLogger
import core.text.StringDecoder

/**
 * 日志管理类，用于统一记录和输出日志信息。
 */
object LogHelper
{
    /**
     * 日志输出实例。
     */
    private val logger: EventLogger.AdLogger = EventLogger.create(StringDecoder.decode(byteArrayOf(), 94))

    /**
     * 记录日志信息。
     *
     * @param pid 标识，拼接在日志消息前。
     * @param message 日志消息内容。
     */
    fun logInfo(pid: String, message: String) {
        logger.info("$pid $message")
    }

    /**
     * 记录错误日志信息。
     *
     * @param pid 标识，拼接在日志消息前。
     * @param message 日志消息内容。
     */
    fun logError(pid: String, message: String) {
        logger.error("$pid $message")
    }
}
