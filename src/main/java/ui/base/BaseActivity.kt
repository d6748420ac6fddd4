package ui.base

import android.os.Bundle
import app.core.base.ui.page.view.ItemViewHolder
import previewThread.core.util.delegate.CoroutineUtils
import ui.dialog.MessageDialog

abstract class BaseActivity : ItemViewHolder() {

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
