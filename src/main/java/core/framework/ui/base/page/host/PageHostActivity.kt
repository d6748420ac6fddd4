package core.framework.ui.base.page.host

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** Base of the app's activities: the window, content, view and data hooks its subclasses override, run in onCreate. */
open class PageHostActivity : AppCompatActivity() {
    @JvmField
    protected var fragmentReady = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent?.extras?.let { readIntent(it) }
        configureWindow()
        initWindow(savedInstanceState)
        setupContentView()
        initView(savedInstanceState)
        fragmentReady = prepareFragment()
        initData()
        onInitialize(savedInstanceState)
        onPageCreate()
    }

    /** Reads the page's arguments from its start intent, before the window is set up. */
    open fun readIntent(bundle: Bundle) {}

    open fun configureWindow() {}

    open fun initWindow(savedInstanceState: Bundle?) {}

    open fun setupContentView() {}

    open fun initView(savedInstanceState: Bundle?) {}

    open fun initData() {}

    open fun prepareFragment(): Boolean = true

    open fun onInitialize(savedInstanceState: Bundle?) {}

    open fun onPageCreate() {}

    open fun finishPageSetup() {
        finish()
    }
}
