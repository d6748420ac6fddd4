// Stand-in for the risk-control SDK's (com.dn.dg, not served) delegates: what the app tells the SDK (behaviour,
// events, log, parameters).
package com.dn.dg.delegate

interface SafeDelegate {
    fun getBehaviorDelegate(): BehaviorDelegate
    fun getEventDelegate(): EventDelegate
    fun getLogDelegate(): LogDelegate
    fun getParamsDelegate(): ParamsDelegate
}

abstract class BehaviorDelegate {
    abstract fun behavior1(): Boolean
}

interface EventDelegate {
    fun event(event: String, extra: Map<String, String>)
}

interface LogDelegate {
    fun debugOn(): Boolean
    fun log(tag: String, msg: String, tr: Int)
}

interface ParamsDelegate {
    fun getProjectId(): String
    fun getAppKey(): String
    fun getLsn(): String
    fun getOaid(): String
    fun getImei(): String
    fun getChannel(): String
    fun getAppId(): String
}
