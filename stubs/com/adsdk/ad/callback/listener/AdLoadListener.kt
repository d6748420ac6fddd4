// Stand-in for the ad SDK's load listener (not served): what a load reports.
package com.adsdk.ad.callback.listener

import com.adsdk.ad.callback.AdError
import com.vimedia.ad.common.ADParam

interface AdLoadListener {
    fun onLoadSuccess(param: ADParam?)
    fun reportLoad(param: ADParam?, error: AdError?)
    fun finishLoad()
}
