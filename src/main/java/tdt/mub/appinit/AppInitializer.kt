/*
 * Hooks into app startup through IAppCallback. onCreate watches BusManager.readyLiveData and sets
 * Toolkit's mode to 1 and level to 3. Each true value makes ChangeObserver attach an
 * AppStageObserver for the AppStage singleton to EventCenter's event LiveData, but only while its
 * started flag is still false. It also registers a BootstrapAppStage and a DeeplinkAppStage with
 * Toolkit under decoder-produced keys. The callback runs synchronously, and its remaining hooks do
 * nothing.
 */
package tdt.mub.appinit

import O00O0O0.o0OOOoO0.ooOo0o0O_2

import androidx.lifecycle.Observer

import com.dn.vi.app.base.app.callback.IAppCallback

import android.app.Application
import android.content.Context

import core.app.event.bus.BusManager
import core.app.event.bus.channel.center.EventCenter
import core.sdk.stage.app.boot.AppStage
import core.sdk.stage.app.boot.AppStageObserver
import core.sdk.stage.app.boot.BootstrapAppStage
import core.sdk.stage.app.boot.DeeplinkAppStage
import core.sdk.tool.kit.config.Toolkit
import core.util.text.codec.bytes.StringDecoder

class AppInitializer : IAppCallback {

    companion object {
        init {
            // The decoder runs once when the companion is initialised, and its result is
            // discarded.
            StringDecoder.decode(byteArrayOf(), 82)
        }
    }

    override fun onCreate(application: Application) {

        // observeForever has no lifecycle owner, so ChangeObserver stays attached until explicitly
        // removed.
        BusManager.readyLiveData.observeForever(ChangeObserver)
        Toolkit.getInstance().mode = 1
        Toolkit.getInstance().level = 3

    }

    private object ChangeObserver : Observer<Any?> {
        override fun onChanged(value: Any?) {
            // The unchecked cast throws if a null or non-Boolean value is posted.
            val event = value as Boolean
            if (event) {
                val appStage = AppStage.instance
                // Subscribe the stage only on the first activation
                if (appStage.started.compareAndSet(false, true)) {
                    EventCenter.getInstance().eventLiveData.observeForever(AppStageObserver(appStage))
                }
                // Unlike the guarded subscription, both registrations repeat on every true value.
                Toolkit.getInstance().register(StringDecoder.decode(byteArrayOf(), 168), BootstrapAppStage())
                Toolkit.getInstance().register(ooOo0o0O_2.oO0000Oo(byteArrayOf(), 25), DeeplinkAppStage())


            }
        }

    }

    override fun onLowMemory(application: Application) {

    }

    override fun isAsync(): Boolean {
        return false
    }

    override fun onTrimMemory(application: Application, level: Int) {

    }

    override fun getPriority(): Int {
        // Returns one below Int.MAX_VALUE.
        return Int.MAX_VALUE - 1
    }

    override fun onTerminate(application: Application) {

    }

    override fun attachBaseContext(application: Application, context: Context) {
    }
}
