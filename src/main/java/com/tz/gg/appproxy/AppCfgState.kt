/*
 * Holds an integer state that starts at -1; the failure, running and success checks each pass the
 * current value to the injected FeatureGate, and success holds when either isAllowed or isBlocked
 * accepts it.
 */
package com.tz.gg.appproxy

import app.component.FeatureGate
import java.util.concurrent.atomic.AtomicInteger

class AppCfgState(private val stateChecker: FeatureGate) : AtomicInteger(-1) {

    /**
     * 判断是否失败
     * @return Boolean
     */
    val isFailure: Boolean
        get() {
            return stateChecker.isEnabled(get())
        }

    /**
     * 判断是否在运行中
     * @return Boolean
     */
    val isRunning: Boolean
        get() {
            return stateChecker.isSupported(get())
        }

    /**
     * 判断是否成功
     * @return Boolean
     */
    val isSuccess: Boolean
        get() {
            val state = get()
            return stateChecker.isAllowed(state) || stateChecker.isBlocked(state)
        }

    /**
     * The narrowing conversions truncate the current value.
     */
    override fun toByte(): Byte = get().toByte()
    override fun toShort(): Short = get().toShort()
}
