/*
 * Opens pages and resolves services through the router. Each call first stores its RouteRequest in
 * the shared StateHolder under a fixed key, then navigates. openPage navigates from the given
 * context when there is one, and through the app-level router otherwise. resolveService returns
 * the routed object cast to FaceTypeBinding. Launch settings are mutable fields on this single
 * shared object, so every caller sees the same values.
 */
package app.web.bridge

import android.content.Context
import app.core.base.ui.page.view.FaceTypeBinding
import core.ui.base.kit.page.activity.router.Router as ContextRouter
import core.ui.base.kit.page.state.StateHolder
import com.alibaba.android.arouter.launcher.ARouter as AppRouter
import app.support.text.codec.impl.TextDecoder
import com.alibaba.android.arouter.facade.Postcard
import common.codec.StringDecoder

/**
 * 页面路由辅助工具
 */
object RouteLauncher {

    init {
        // 预先解码，结果不保存
        TextDecoder.decode(byteArrayOf(), 14)
        TextDecoder.decode(byteArrayOf(), 173)
    }

    // How a route step's page is opened; its page factory sets them (PageFactory.attach).
    var flagCount = 0
    var finishOnLaunch = false
    var clearTop = false
    var animate = false
    var gravity = 0
    /**
     * Order is enter, exit, pop-enter, pop-exit, as withAnimations takes them; each call replaces
     * the array rather than writing into it.
     */
    var animations = intArrayOf(0, 0, 0, 0)

    fun withAnimations(enter: Int, exit: Int, popEnter: Int, popExit: Int) {
        animations = intArrayOf(enter, exit, popEnter, popExit)
    }

    @JvmStatic
    fun openPage(context: Context?, request: RouteRequest) {
        // Put before navigating, so the request is already in StateHolder when the route opens.
        StateHolder.instance.put(TextDecoder.decode(byteArrayOf(), 3), request)
        if (context != null) {
            val contextRouter = ContextRouter(context)
            val path = TextDecoder.decode(byteArrayOf(), 165)
            val postcard: Postcard = contextRouter.navigator.build(path)
            postcard.navigation(contextRouter.baseContext)
        } else {
            AppRouter.getInstance().build(StringDecoder.decode(byteArrayOf(), 137)).navigation()
        }
    }

    @JvmStatic
    fun resolveService(request: RouteRequest): FaceTypeBinding {
        StateHolder.instance.put(TextDecoder.decode(byteArrayOf(), 94), request)
        // The plain cast throws if the route yields null or an object of another type.
        return AppRouter.getInstance().build(StringDecoder.decode(byteArrayOf(), 220))
            .navigation() as FaceTypeBinding
    }

    /**
     * Carried to the routed page or service through StateHolder; only url is required, and the
     * other fields default to empty or false.
     */
    data class RouteRequest(
        @JvmField var url: String,

        @JvmField var title: String = "",

        @JvmField var name: String = "",

        @JvmField var extra: String = "",

        @JvmField var enabled: Boolean = false
    )
}
