/*
 * Runs one startup-ad step as a task. It logs the step, registers a completion callback on
 * SessionManager, and clears a flag. Unless a session boolean is already set, it then starts the
 * splash request, the timeout observer and an SDK init coroutine. Completion is reported through
 * pendingCount and onDone.
 */
package app.startup.callback

import androidx.lifecycle.lifecycleScope
import app.account.session.PermissionRequester
import app.account.session.ReadyObserver
import app.account.session.SdkInitCoroutine
import app.account.session.SessionManager
import app.account.session.TimeoutObserver
import app.base.core.lib.common.task.BaseTask
import app.cache.mapping.AppProxy
import app.cache.mapping.EventDispatcher
import app.cache.mapping.state.StateRepository
import app.common.text.codec.bytes.ByteStringCodec
import app.media.model.ValueConsumer
import app.restart.Flags
import com.vellafen.openlib.ui.SimpleStartupActivity
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.launch
import util.codec.StringDecoder

class StartupAdTask(
    private val activity: SimpleStartupActivity.StartupAdStep,
    private val pendingCount: AtomicInteger,
    private val onDone: Runnable,
) : BaseTask() {
    override fun execute() {
        PermissionRequester.obtainPermissionFragment().log(StringDecoder.decode(byteArrayOf(), 230) + this.activity.startupAd.name() + ByteStringCodec.decodeBytes(byteArrayOf(), 55))
        EventDispatcher.log(ByteStringCodec.decodeBytes(byteArrayOf(), 180))
        val sessionManager = SessionManager.instance
        val simpleActivity = this.activity.simpleActivity
        // 流程结束后减少待完成计数并通知
        val onLogoutComplete2: ValueConsumer<Boolean?> = object : ValueConsumer<Boolean?> {
            override fun accept(value: Boolean?) {
                this@StartupAdTask.pendingCount.decrementAndGet()
                this@StartupAdTask.onDone.run()
            }
        }
        sessionManager.onLogoutComplete = onLogoutComplete2

        Flags.instance.putBoolean(StringDecoder.decode(byteArrayOf(), 227), false)
        // When the stored boolean is true, no request is started and this task never calls the
        // consumer itself.
        if (!sessionManager.getBoolean(StringDecoder.decode(byteArrayOf(), 222), false)) {
            ad.splash.loader.RequestBuilder.getCurrent().requestQueue.addRequest(simpleActivity, ReadyObserver(sessionManager))
            StateRepository.lastUpdated.observe(simpleActivity, TimeoutObserver(sessionManager))
            // The job is kept on sessionManager and tied to the activity's lifecycleScope, so it
            // is cancelled when that lifecycle is destroyed.
            sessionManager.subscription = simpleActivity.lifecycleScope.launch(block = SdkInitCoroutine(sessionManager, null))
            StringDecoder.decode(byteArrayOf(), 103)
            AppProxy.notifyStarted()
        }
    }
}
