/*
 * Builds a BadgeView from a TabItem, using getTitleRes() as the icon resource and tag as the
 * label. The casts throw ClassCastException if the arguments are of other types.
 */
package app.badge.registry

import android.content.Context
import app.media.model.TriFunction
import app.tabs.ui.host.item.TabItem

object BadgeViewFactory : TriFunction<Any, Any, Any, Any> {
    override fun apply(context: Any, mActivity: Any, value: Any): Any {
        val dataModel = value as TabItem
        val badgeView = BadgeView(context as Context)
        badgeView.mResId = dataModel.getTitleRes()
        badgeView.mName = dataModel.tag
        return badgeView
    }
}
