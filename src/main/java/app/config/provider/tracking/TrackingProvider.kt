package app.config.provider.tracking

import android.content.Context

/**
 * 描述 追踪开关的数据提供者
 */
interface TrackingProvider {

    /**
     * 设置是否允许追踪
     */
    fun setTrackingAllowed(context: Context, allowed: Boolean): Boolean

    /**
     * 查询是否允许追踪
     */
    fun isTrackingAllowed(context: Context): Boolean
}
