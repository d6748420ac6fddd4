/*
 * Fetches the app config for a device ID and, on the main thread, either applies a result that has
 * a config, prefetching in the background, or stamps the update time and runs ConfigUpdateTask.
 * The subscription lives in SessionManager until doFinally clears it.
 */
package app.ad.net

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal fun fetchConfig(uuidRef: Ref.ObjectRef<String>) {
    val deviceId = uuidRef.element
    // Job holder shared by ConfigResponseMapper and ConfigUpdateTask; it starts as null.
    val configData = Ref.ObjectRef<Job?>()
    configData.element = null
    val chain = SessionManager.apiService.fetchAppConfig(deviceId)!!
        .doOnSubscribe(ConfigEventLogger)
        .map(ConfigResponseMapper(configData))
        .doOnNext(ResultConsumer)
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally(ClearCacheRunnable)
    SessionManager.subscription = chain.subscribeBy(onError = ErrorHandlerLambda) { result ->
        if (result != null && result.hasConfig()) {
            GlobalScope.launch { ConfigPrefetcher().prefetch() }
            SessionManager.setState(result)
        } else {
            SessionManager.lastUpdated.value = System.currentTimeMillis()
            GlobalScope.launch { ConfigUpdateTask(configData).run() }
        }
    }
}
