package com.tz.gg.pipe.web

import com.alibaba.android.arouter.facade.template.IProvider
import core.data.common.web.interrupt.WebInterruptor

interface WebViewInterruptServer : IProvider {
    fun getInterruptor(url: String): WebInterruptor
}
