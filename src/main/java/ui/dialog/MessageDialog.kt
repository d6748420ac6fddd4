/*
 * Centered, content-wrapping dialog that shows one optional message line. The message can be set
 * before the dialog is created: it is kept in a field and applied once onCreate has found the text
 * view.
 */
package ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import net.gandroidkuj.ujbctseasy.R

class MessageDialog: Dialog {

    constructor(context: Context) : super(context, R.style.wi2)

    var messageView: TextView? = null

    private var message: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val windows = window

        // window can be null, so the size and gravity are applied only when it exists.
        if (null != windows) {
            val layoutParams = windows.attributes
            layoutParams?.apply {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                width = ViewGroup.LayoutParams.WRAP_CONTENT
                gravity = Gravity.CENTER
            }
        }

        val root = View.inflate(context, R.layout.ddp, null)

        messageView = root.findViewById(R.id.dmj)

        val layoutParam = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParam.gravity = Gravity.CENTER

        setContentView(root, layoutParam)

        // Applies a message stored by an earlier setMessage call that came while messageView was
        // still null.
        setMessage(message)

    }

    fun setMessage(message: String?) {
        this.message = message
        // Before onCreate the text is only stored; the view is updated later in onCreate.
        messageView?: return
        // Null and "" both hide the view with GONE, so it takes no space. For example, "Saved" is
        // shown and made visible.
        if (!TextUtils.isEmpty(this.message)) {
            messageView?.text = this.message
            messageView?.visibility = View.VISIBLE
        } else {
            messageView?.visibility = View.GONE
        }
    }

}
