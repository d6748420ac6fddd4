/*
 * Holds the current remote config in a LiveData seeded with a default instance, and starts a
 * network fetch whose results go to ConfigResultCallback and whose errors go to ErrorLogger.
 * configData is the same LiveData object as configLiveData, so a write through either one is seen
 * through both.
 */
package app.remote.callbacks

import androidx.lifecycle.MutableLiveData
import app.ad.net.model.RemoteConfig
import base.data.source.ApiClient
import base.data.source.ApiResponse
import common.crypt.StringCodec
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.oooo0O0o
import oO00OO00.o0O00o.ooOo0Oo_2

/**
 * 远程配置：持有当前配置，并负责从服务端拉取
 */
object BindingConfig {

    // 未下发配置时使用的默认值
    @JvmField
    val defaultConfig = RemoteConfig()

    // 当前配置
    @JvmField
    val configLiveData = MutableLiveData(defaultConfig)

    // 对外暴露的配置数据
    @JvmField
    val configData = configLiveData

    init {
        StringCodec.decode(byteArrayOf(), 168)
        ooOo0Oo_2.ooOooO0O(byteArrayOf(), 127)
    }

    /**
     * 拉取远程配置，结果在主线程交给回调处理
     */
    fun fetch() {
        // Each call builds and subscribes a fresh request. Nothing here cancels or merges a fetch
        // that is already running.
        ApiClient.newRequest()
            .url(StringCodec.decode(byteArrayOf(), 244))
            .parseAs(ApiResponse(""))
            .asObservable()
            .ooOO0Oo0(AndroidSchedulers.mainThread())
            .oooo0O0o(onError = ErrorLogger, onNext = ConfigResultCallback)
    }

    /**
     * 当前配置，未设置时返回默认值
     */
    @Synchronized
    fun currentConfig(): RemoteConfig {
        // The LiveData can still hold null if null is set on it, so defaultConfig serves as the
        // fallback.
        val config = configLiveData.value
        return config ?: defaultConfig
    }
}
