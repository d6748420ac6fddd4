package core.ui.base.kit.page.activity.router

import android.content.Context
import android.content.ContextWrapper
import com.alibaba.android.arouter.launcher.ARouter

/** Opens routes from the context it wraps. */
class Router(context: Context) : ContextWrapper(context) {
    val navigator: ARouter
        get() = ARouter.getInstance()
}
