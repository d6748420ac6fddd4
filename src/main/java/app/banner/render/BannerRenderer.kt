package app.banner.render

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.ad.model.AdInfo

interface BannerRenderer {
    /**
     * 创建 Banner View
     * @param context 上下文
     * @param parent 父布局
     * @param info 广告数据
     * @return 构建完成的 View
     */
    fun createView(context: Context, parent: ViewGroup, info: AdInfo): View
}
