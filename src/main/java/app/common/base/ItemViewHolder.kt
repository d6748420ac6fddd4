package app.common.base

import android.os.Bundle
import core.framework.ui.base.page.host.PageHostActivity

/** Activity base: sets its content in [inflateLayout], then builds it in [initView] and fills it in [refresh]. */
abstract class ItemViewHolder : PageHostActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflateLayout(savedInstanceState)
        initView()
        refresh()
    }

    abstract fun inflateLayout(savedInstanceState: Bundle?)

    abstract fun initView()

    abstract fun refresh()
}
