/*
 * Decides whether periodic refresh scheduling stays enabled, combining a remote interval, a
 * feature-flag override and a persisted due flag. start() subscribes to the interval config and
 * the master switch and registers a time listener, and each of these calls the synchronized
 * refresh(). refresh() recomputes the AtomicBoolean enabled and hands it to enabledLiveData.
 * shouldRefresh() compares elapsed network time against app_sch and persists its verdict under
 * keyPrefix. refresh() ANDs with the current enabled value, so it can never turn scheduling back
 * on once it is off.
 */
package app.refresh

import java.util.concurrent.atomic.AtomicBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.cache.mapping.AppProxy
import app.ad.net.OnlineConfigData
import app.ad.net.SessionManager
import app.refresh.Constants.keyEnabled
import app.refresh.Constants.keyInterval
import app.refresh.Constants.keyPrefix
import app.time.sync.ListenerRegistry
import app.time.sync.NetworkTimeStore
import app.time.sync.TimeListener
import base.data.source.FeatureFlags
import base.util.log.EventLogger
import common.crypt.StringCodec
import oO00OO00.o0O00o.ooOo0Oo_2

/**
 * 判断刷新模块逻辑管理
 */
internal object RefreshManager {

    // 日志前缀，同时作为时间监听的注册标识
    @JvmField
    val prefix: String

    init {
        val bs = byteArrayOf()
        for (i in bs.size - 1 downTo 1) {
            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
        }
        bs[0] = (206 xor bs[0].toInt()).toByte()
        prefix = String(bs, Charsets.UTF_8)
    }

    // 刷新间隔（毫秒），未下发时为 -1
    @JvmField
    var app_sch: Long = -1

    // 调度状态通知
    @JvmField
    val enabledLiveData = MutableLiveData(true)

    // 调度标志位
    @JvmField
    var enabled = AtomicBoolean(true)

    @Synchronized
    fun refresh(timeMillis: Long) {
        // 需要刷新时关闭调度
        enabled.set(!AppProxy.isDiaFin() && enabled.get() &&
                if (!FeatureFlags.getBoolean(keyEnabled, false)) {
                    // The negation turns "refresh is due" into "keep scheduling". With no interval
                    // yet (app_sch below 0) scheduling stays on, and any branch below that yields
                    // true switches it off.
                    !if(app_sch < 0){
                        EventLogger.log(prefix + ooOo0Oo_2.ooOooO0O(byteArrayOf(), 19) + app_sch + "]")
                        false
                    }else{
                        val fInterval = FeatureFlags.getLong(keyInterval, -1)
                        // A changed interval is stored first, so the next call with the same value
                        // takes the cached-flag path. The due check is rerun here instead of
                        // trusting a flag written under the old interval.
                        if(fInterval != app_sch) {
                            FeatureFlags.putLong(keyInterval, app_sch)
                            shouldRefresh(timeMillis)
                        } else {
                            // A due verdict persisted earlier under the same interval is reused
                            // without measuring time again.
                            if(FeatureFlags.getBoolean(keyPrefix, false)){
                                EventLogger.log(prefix + ooOo0Oo_2.ooOooO0O(byteArrayOf(), 127) + app_sch + "]")
                                true
                            }else{
                                shouldRefresh(timeMillis)
                            }
                        }
                    }
                } else {
                    // When the keyEnabled flag is set, scheduling is switched off whatever the
                    // interval is.
                    EventLogger.log(ooOo0Oo_2.ooOooO0O(byteArrayOf(), 199))
                    false
                })

        enabledLiveData.oo0O0oo0(enabled.get())
        EventLogger.log(StringCodec.decode(byteArrayOf(), 185) + enabled)
    }

    /**
     * Both observers and the time listener are wired before the first refresh(0). Passing 0 makes
     * shouldRefresh return the persisted flag instead of measuring elapsed time.
     */
    fun start() {
        //刷新间隔配置
        SessionManager.stateSubject.oooo0O0o(IntervalObserver)
        //总开关
        AppProxy.masterSwitch().oooo0O0o(EnabledObserver)

        //时间监听
        ListenerRegistry.register(prefix, RefreshCallback())
        //首次刷新
        refresh(0)
    }

    /**
     * Returns due when app_sch is 0, and the persisted flag when timeMillis is 0. Otherwise it is
     * due once timeMillis minus the cached time reaches app_sch: with app_sch 3600000, cachedTime
     * 1000 and timeMillis 3601000 the remainder is 0, so it is due. A cachedTime of 0 always gives
     * not due.
     */
    fun shouldRefresh(timeMillis: Long): Boolean {
        val cachedTime = NetworkTimeStore.getCachedTime()
        val isRefresh = if (app_sch != 0L) {
            if (timeMillis == 0L) {
                FeatureFlags.getBoolean(keyPrefix, false)
            }else{
                val d = cachedTime != 0L && (app_sch - (timeMillis - cachedTime)) <= 0
                d
            }
        } else {
            true
        }
        EventLogger.log(prefix + ooOo0Oo_2.ooOooO0O(byteArrayOf(), 50) + isRefresh
                + StringCodec.decode(byteArrayOf(), 52) + app_sch + "]")
        // The verdict is persisted so that later calls with timeMillis 0, or with an unchanged
        // interval, can reuse it.
        FeatureFlags.putBoolean(keyPrefix, isRefresh)
        return isRefresh
    }

    /** 时间监听 */
    private class RefreshCallback : TimeListener {

        override fun onTimeReceived(timeMillis: Long): Boolean {
            // The listener refreshes only while the app is resumed. It returns true once
            // scheduling is off, whether or not it refreshed on this tick.
            if (AppProxy.isAppResumed) {
                refresh(timeMillis)
            }
            return !enabled.get()
        }
    }

    /** 刷新频率 */
    private object IntervalObserver : Observer<OnlineConfigData?> {
        override fun onChanged(value: OnlineConfigData?) {
            val cfgB = value?.getConfigB()
            if (null != cfgB) {
                // The notice text is read as seconds and turned into milliseconds: "600" gives
                // 600000. Text that is not a number falls back to 86400 seconds. A null config B
                // is ignored entirely.
                app_sch = (cfgB.getNoticeText().toLongOrNull() ?: 86400L) * 1000L
                refresh(0)
            }
        }
    }

    /** 总开关 */
    private object EnabledObserver : Observer<Boolean> {
        override fun onChanged(value: Boolean) {
            // Only a switch turning on triggers a refresh. False values leave the current state
            // untouched.
            if (value) {
                refresh(0)
            }
        }
    }
}
