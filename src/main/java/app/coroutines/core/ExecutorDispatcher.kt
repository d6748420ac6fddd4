package app.coroutines.core

import java.io.Closeable
import java.util.concurrent.Executor

/**
 * 提供对应[Executor]的调度器，同时也是一个[Closeable].
 */
public abstract class ExecutorDispatcher : AdLogHolder(), Closeable {
    /**
     * 用于提交相关的[Runnable]任务.
     */
    public abstract fun getExecutor(): Executor
}
