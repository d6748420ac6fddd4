/*
 * Supplies the delegates that a SafeDelegate consumer asks for, building a new anonymous object on
 * each getter call. The behavior delegate reads two stored flags, event and log calls are
 * forwarded to app-side handlers and SafeState, and the params delegate reads identifiers from
 * AppProxy.
 */
package app.safe.delegate

import app.cache.mapping.AppProxy
import app.cache.mapping.DebugFlagManager
import app.cache.mapping.EventDispatcher
import base.data.source.FeatureFlags
import com.dn.dg.delegate.BehaviorDelegate
import com.dn.dg.delegate.EventDelegate
import com.dn.dg.delegate.LogDelegate
import com.dn.dg.delegate.ParamsDelegate
import com.dn.dg.delegate.SafeDelegate
import support.strings.StringDecoder

class SafeDelegateImpl : SafeDelegate {
    override fun getBehaviorDelegate(): BehaviorDelegate {
        return object : BehaviorDelegate() {
            override fun behavior1(): Boolean {
                val featureFlags = FeatureFlags
                // True when either of two stored flags is set, and each defaults to false when
                // absent. The second flag is read only if the first is false.
                return featureFlags.getBoolean(StringDecoder.decode(byteArrayOf(), 177), false) ||
                        featureFlags.getBoolean(StringDecoder.decode(byteArrayOf(), 132), false)
            }
        }
    }

    override fun getEventDelegate(): EventDelegate {
        return object : EventDelegate {
            override fun event(event: String, extra: Map<String, String>) {
                // The name and map are passed on unchanged, with no filtering here.
                EventDispatcher.dispatchEvent(event, extra)
            }
        }
    }

    override fun getLogDelegate(): LogDelegate {
        return object : LogDelegate {
            override fun debugOn(): Boolean {
                return DebugFlagManager.checkDebugFlag()
            }

            /**
             * Only msg is used; tag and tr are ignored. The message goes to the tagged logger in
             * SafeState whatever debugOn returns.
             */
            override fun log(tag: String, msg: String, tr: Int) {
                SafeState.log(msg)
            }
        }
    }

    override fun getParamsDelegate(): ParamsDelegate {
        return object : ParamsDelegate {
            /**
             * Each getter reads its value at call time rather than caching it, so later changes in
             * AppProxy are seen by the caller.
             */
            override fun getProjectId(): String {
                return AppProxy.appComponent.projectId
            }

            override fun getAppKey(): String {
                return AppProxy.appKey
            }

            override fun getLsn(): String {
                return AppProxy.appComponent.lsn
            }

            override fun getOaid(): String {
                return AppProxy.appComponent.oaid
            }

            override fun getImei(): String {
                return AppProxy.getImei()
            }

            override fun getChannel(): String {
                return AppProxy.channel
            }

            override fun getAppId(): String {
                return AppProxy.appId
            }
        }
    }
}
