package app.ad.net

import app.coroutines.core.DispatcherProvider
import kotlin.jvm.internal.Ref
import previewThread.base.core.coroutines.launchTask
import previewThread.base.core.internal.functions.EmptyCallbacks
import previewThread.base.core.scheduler.provider.SchedulerProvider
import previewThread.base.core.subscribe.subscribeStream

internal fun fetchConfig(uuidRef: Ref.ObjectRef<String>) {
    val deviceId = uuidRef.element
    val configData = Ref.ObjectRef<OnlineConfigData?>()
    configData.element = null
    val chain = SessionManager.apiService.value.fetchAppConfig(deviceId)
        .pipe(ConfigEventLogger)
        .map(ConfigResponseMapper(configData))
        .doOnEach(ResultConsumer, EmptyCallbacks.EMPTY_CONSUMER, EmptyCallbacks.EMPTY_ACTION, EmptyCallbacks.EMPTY_ACTION)
        .observeOn(SchedulerProvider.defaultScheduler())
        .doFinally(ClearCacheRunnable)
    SessionManager.subscription = chain.subscribeStream(onError = ErrorHandlerLambda) { result ->
        if (result != null && result.hasConfig()) {
            DispatcherProvider.scope.launchTask(block = ConfigPrefetcher())
            SessionManager.setState(result)
        } else {
            SessionManager.lastUpdated.set(System.currentTimeMillis())
            DispatcherProvider.scope.launchTask(block = ConfigUpdateTask(configData))
        }
    }
}
