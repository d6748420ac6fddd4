package app.ui.fragment

/**
 * Base of the web pages that make their own web view, on the app's fragment base: the content layout
 * ([getLayoutId], 0 for a view made in code), then the web view's setup once the view exists.
 */
abstract class FaceTypeBinding : app.core.base.ui.page.view.FaceTypeBinding() {

    abstract fun getLayoutId(): Int

    abstract fun setupWebView()

    abstract fun onRetry()

    override fun getContentLayoutId(): Int = getLayoutId()

    override fun initView() = setupWebView()
}
