package app.base.ui.dialog.fragment

import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Base of the app's dialogs: a dialog fragment that shows the binding of [createBinding] over the whole window,
 * styled by its hooks, and hands the result code set by [setResult] to whoever showed it with [showForResult].
 */
abstract class AdFragment : DialogFragment() {
    private var resultCode = 0
    private val results = PublishSubject.create<Int>()

    open val themeResId: Int
        get() = 0

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding?

    open fun getLayoutId(): Int = 0

    open fun getBackgroundDrawable(): Drawable? = null

    open fun getWindowAnimRes(): Int = -1

    open fun getSoftInputMode(): Int = -1

    open fun onCloseRequested() {}

    open fun onDismissed() {}

    open fun onViewInflated() {}

    open fun getGravity(): Int = Gravity.CENTER

    open fun getWindowHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    open fun getDialogWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    open fun onDetachHook() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (themeResId != 0) setStyle(STYLE_NO_TITLE, themeResId)
    }

    override fun onDetach() {
        onDetachHook()
        super.onDetach()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        createBinding(inflater, container)?.root.also { onViewInflated() }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window ?: return
        window.setLayout(getDialogWidth(), getWindowHeight())
        window.setGravity(getGravity())
        getBackgroundDrawable()?.let { window.setBackgroundDrawable(it) }
        if (getWindowAnimRes() != -1) window.setWindowAnimations(getWindowAnimRes())
        if (getSoftInputMode() != -1) window.setSoftInputMode(getSoftInputMode())
    }

    fun setResult(code: Int) {
        resultCode = code
    }

    /** The message and progress dialogs' hook of their result; they set it with [onClearResult] (code). */
    open fun onClearResult() {}

    fun onClearResult(code: Int) = setResult(code)

    /** Shows the dialog; the result code comes once it is dismissed. */
    fun showForResult(manager: FragmentManager, tag: String?): Observable<Int> {
        show(manager, tag)
        return results
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissed()
        results.onNext(resultCode)
        results.onComplete()
    }
}
