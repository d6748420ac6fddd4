/*
 * ARouter service that supplies a WebNavigator chosen for a given URL.
 */
package com.tz.gg.pipe.web

import com.alibaba.android.arouter.facade.template.IProvider
import app.web.bridge.WebNavigator

interface WebViewInterruptServer : IProvider {
    fun getInterruptor(url: String): WebNavigator
}
