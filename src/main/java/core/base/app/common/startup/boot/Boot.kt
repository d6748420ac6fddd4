/*
 * Finds, orders and runs the app's start callbacks. attachBaseContext builds one callback per
 * matching metadata entry, keeps main-process-only ones out of other processes, sorts them and
 * calls each one. The list it stores is what forEach and createInitConfig read, so it must run
 * before them. initialize registers the routes, starts ARouter, then calls each callback's
 * onCreate.
 */
package core.base.app.common.startup.boot

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.alibaba.android.arouter.core.AutoRegister
import com.alibaba.android.arouter.launcher.ARouter
import com.dn.vi.app.base.app.callback.IAppCallback

// The start framework: the manifest's <meta-data android:name="<class>" android:value="IAppCallback"/>
// entries name the init callbacks; they run highest priority first.
object AppCallbacks {
    private const val TYPE = "IAppCallback"

    var callbacks: List<IAppCallback> = emptyList()
        private set

    fun attachBaseContext(application: Application, base: Context) {
        val meta = application.packageManager
            .getApplicationInfo(application.packageName, PackageManager.GET_META_DATA).metaData
        // Below API 28 every process counts as main; from 28 on, a null process name counts as
        // main too.
        val main = Build.VERSION.SDK_INT < 28 || Application.getProcessName().let { it == null || it == application.packageName }
        // Missing metadata gives an empty list.
        callbacks = meta?.keySet().orEmpty().filter { meta!!.getString(it) == TYPE }
            .mapNotNull(::create)
            .filter { main || !it.isMainProcessOnly() }
            .sortedByDescending { it.getPriority() }
        callbacks.forEach { it.attachBaseContext(application, base) }
    }

    private fun create(name: String): IAppCallback? {
        val type = try {
            Class.forName(name)
        } catch (e: ClassNotFoundException) {
            return null
        }
        // Reuses a Kotlin object's INSTANCE; other classes need a no-argument constructor. A
        // result that is not an IAppCallback becomes null and is dropped.
        val instance = type.declaredFields.firstOrNull { it.name == "INSTANCE" }?.get(null)
            ?: type.getDeclaredConstructor().newInstance()
        return instance as? IAppCallback
    }

    fun forEach(action: (IAppCallback) -> Unit) = callbacks.forEach(action)
}

class InitConfig(val application: Application, val callbacks: List<IAppCallback>)

fun Application.createInitConfig(): InitConfig = InitConfig(this, AppCallbacks.callbacks)

fun initialize(config: InitConfig) {
    AutoRegister.registerAll()
    ARouter.init(config.application)
    config.callbacks.forEach { it.onCreate(config.application) }
}
