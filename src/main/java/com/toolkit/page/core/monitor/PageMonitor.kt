package com.toolkit.page.core.monitor

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.report.core.utils.RecordReportUtils

/** Reports the pages registered with it (by class name) each time one comes to the front. */
class PageMonitor private constructor() {

    fun register(page: LifecycleOwner) {
        page.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                RecordReportUtils.reportPage(page.javaClass.simpleName)
            }
        })
    }

    companion object {
        private val instance = PageMonitor()

        @JvmStatic
        fun getInstance() = instance
    }
}
