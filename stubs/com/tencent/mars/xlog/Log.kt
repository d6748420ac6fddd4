// Stands in for mars-xlog's com.tencent.mars.xlog.Log (not served): no native appender, nothing buffered.
package com.tencent.mars.xlog

object Log {
    @JvmStatic
    var open = true

    @JvmStatic
    fun appenderFlushSync(isSync: Boolean) {}

    @JvmStatic
    fun appenderClose() { open = false }
}
