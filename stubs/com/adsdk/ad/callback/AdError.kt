// Stand-in for the ad SDK's error of a load or show (not served).
package com.adsdk.ad.callback

class AdError(private val code: Int, private val msg: String) {
    fun code(): Int = code
    fun message(): String = msg
    override fun toString(): String = "AdError($code, $msg)"
}
