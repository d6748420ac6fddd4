package app.base.ui.core.dialog

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Base of the app's small dialogs: shows the binding of [createBinding] in a dialog window styled by the hooks
 * (theme, gravity, background, height) and keeps the result code that [discard] sets.
 */
abstract class AdFragment : DialogFragment() {
    var resultCode = 0
        private set

    open val themeResId: Int
        get() = 0

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    open fun getGravity(): Int = Gravity.CENTER

    open fun getBackgroundDrawable(): Drawable? = null

    open fun getWindowHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    open fun onPrepare() {}

    open fun onDetachHook() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (themeResId != 0) setStyle(STYLE_NO_TITLE, themeResId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createBinding(inflater, container).root.also { onPrepare() }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window ?: return
        getBackgroundDrawable()?.let { window.setBackgroundDrawable(it) }
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, getWindowHeight())
        window.setGravity(getGravity())
    }

    override fun onDetach() {
        onDetachHook()
        super.onDetach()
    }

    fun discard(code: Int) {
        resultCode = code
    }

    fun showDialog(manager: FragmentManager, tag: String?) {
        show(manager, tag)
    }
}
