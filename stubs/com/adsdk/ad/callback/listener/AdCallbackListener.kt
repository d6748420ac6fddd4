// Stand-in for the ad SDK's show listener (not served): what an ad on screen reports.
package com.adsdk.ad.callback.listener

import com.adsdk.ad.callback.AdError
import com.vimedia.ad.common.ADParam

interface AdCallbackListener {
    fun onShow(s: ADParam)
    fun onShowError(s: ADParam?, s2: AdError?)
    fun onClick(s: ADParam? = null)
    fun onClose(s: ADParam)
    fun onReward(s: ADParam)
}
