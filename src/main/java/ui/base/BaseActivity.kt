/*
 * Base activity that sets the content view from the subclass layout id and then calls
 * onContentViewSet, and passes initialization on to initialize.
 */
package ui.base

import android.os.Bundle
import core.framework.ui.base.page.host.PageHostActivity
import previewThread.common.util.delegate.CoroutineUtils
import ui.dialog.MessageDialog

abstract class BaseActivity : PageHostActivity() {

    /**
     * The dialog uses this activity as its context and is built only when the delegate is first
     * read, not when the activity is constructed.
     */
    val messageDialogDelegate =  CoroutineUtils.lazy {
        MessageDialog(this)
    }

    override fun setupContentView() {
        setContentView(getLayoutId())
        onContentViewSet()
    }

    override fun onInitialize(savedInstanceState: Bundle?) {
        initialize(savedInstanceState)
    }

    abstract fun onContentViewSet()

    abstract fun getLayoutId(): Int

    abstract fun initialize(savedInstanceState: Bundle?)
}
