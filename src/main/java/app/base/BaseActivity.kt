/*
 * Base activity that splits setup into abstract hooks: the window hook calls initWindow, then
 * initArguments with the saved state. onCreate calls bindEvents after the host activity's own
 * creation.
 */
package app.base

import android.os.Bundle
import com.qq.e.base.IBase
import core.framework.ui.base.page.host.PageHostActivity

abstract class BaseActivity : PageHostActivity(), IBase {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindEvents()
    }

    override fun initWindow(savedInstanceState: Bundle?) {
        initWindow()
        initArguments(savedInstanceState)
    }

    abstract fun initArguments(savedInstanceState: Bundle?)
    abstract fun bindEvents()
    abstract fun initWindow()
    abstract override fun initData()
}
