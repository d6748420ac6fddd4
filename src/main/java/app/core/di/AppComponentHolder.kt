package app.core.di

import android.app.Application
import android.content.Context
import com.sdk.core.common.AccessGuard
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/** Holds the app's base component; the Application sets it through [init] when it starts. */
object AppComponentHolder {
    lateinit var baseAppComponent: BaseAppComponent
        private set

    @JvmStatic
    fun init(application: Application) {
        baseAppComponent = BaseAppComponent(application)
    }

    class BaseAppComponent(val application: Application) {
        val context: Context get() = application

        fun context(): Context = application

        private val limits = AccessGuard.Limits()

        /** The limits of the tab pages' gates. */
        fun limitConfig(): AccessGuard.Limits = limits
        /** The WeChat API of the app. */
        fun wxApiComponent(): IWXAPI = WXAPIFactory.createWXAPI(application, null)
    }
}
