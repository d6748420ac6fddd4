/*
 * A Unit job that routes every exception it is asked to handle to the coroutine exception handler
 * for its context.
 */
package app.coroutines.core

import kotlin.coroutines.CoroutineContext

import previewThread.coroutines.util.CoroutineUtils

/**
 * [Job]的实现，每当该Job对象请求处理异常的时候都会直接交给未被捕获的异常处理函数.
 */
internal open class ExceptionHandlingJob(parentContext: CoroutineContext, active: Boolean)
    : JobBase<Unit>(parentContext, active) {

    /**
     * 交给未被捕获的异常处理函数处理，并返回异常已被处理.
     */
    override fun handleJobException(e: Throwable): Boolean {
        CoroutineUtils.handleCoroutineException(context, e)
        // Returning true marks the exception as handled.
        return true
    }

}
