/*
 * Binds a fragment to its view model's event stream, so that loading and message events from the
 * view model reach overridable hooks. Observation starts in onCreate, after which loading events
 * call showLoading or hideLoading and messages show as a toast by default. It also turns the first
 * onResume into a one-time onFirstResume call, and it requires the host activity to be a
 * PageHostActivity.
 */
package app.ui.base2

import android.content.Context
import android.os.Bundle
import app.core.base.ui.page.view.FaceTypeBinding
import app.ui.flyanim.ToastHelper
import core.framework.ui.base.page.host.PageHostActivity

abstract class BaseFragment : FaceTypeBinding() {

    abstract fun getViewModel(): BaseViewModel?

    private var hasResumed = false

    open fun showLoading() {}

    open fun hideLoading() {}

    open fun showMessage(message: String) {
        ToastHelper.show(message)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails fast when the fragment is attached to an unsupported host
        (context as PageHostActivity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment itself is the lifecycle owner, so events arrive only while it is at least
        // started, and a null view model means no events are observed at all.
        getViewModel()?.uiEvents?.observe(this, EventObserver<UiEvent>(this))
    }

    override fun onResume() {
        super.onResume()
        // The flag lives on the fragment instance, so onFirstResume runs once per instance, and
        // later resumes, such as returning from another screen, skip it.
        if (!hasResumed) {
            hasResumed = true
            onFirstResume()
        }
    }

    open fun onFirstResume() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        onViewDestroyed()
    }

    override fun onViewDestroyed() {}
}
