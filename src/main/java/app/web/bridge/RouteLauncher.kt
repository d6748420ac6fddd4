package app.web.bridge

import android.content.Context
import app.base.core.kit.nav.service.FaceTypeBinding
import app.base.core.kit.nav.service.context.ContextRouter
import app.base.core.kit.nav.table.RouteTable
import app.router.launch.core.entry.AppRouter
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

    @JvmStatic
    fun openPage(context: Context?, request: RouteRequest) {
        if (RouteTable.instance == null) {
            RouteTable.instance = RouteTable(null)
        }
        RouteTable.instance!!.register(TextDecoder.decode(byteArrayOf(), 3), request)
        if (context != null) {
            val contextRouter = ContextRouter(context)
            val path = TextDecoder.decode(byteArrayOf(), 165)
            val postcard: Postcard = contextRouter.router.build(path)
            postcard.navigation(contextRouter.baseContext)
        } else {
            AppRouter.getInstance().build(StringDecoder.decode(byteArrayOf(), 137)).navigation()
        }
    }

    @JvmStatic
    fun resolveService(request: RouteRequest): FaceTypeBinding {
        if (RouteTable.instance == null) {
            RouteTable.instance = RouteTable(null)
        }
        RouteTable.instance!!.register(TextDecoder.decode(byteArrayOf(), 94), request)
        return AppRouter.getInstance().build(StringDecoder.decode(byteArrayOf(), 220))
            .navigation() as FaceTypeBinding
    }

    data class RouteRequest(
        @JvmField var url: String,

        @JvmField var title: String = "",

        @JvmField var name: String = "",

        @JvmField var extra: String = "",

        @JvmField var enabled: Boolean = false
    )
}
