/*
 * Turns a plain text into a spannable string in which two fixed phrases become underlined, colored
 * links, each running a ClickAction. buildText wraps the input in a SpannableStringBuilder and
 * calls addSpan once per phrase. addSpan finds a phrase and attaches a CallbackClickableSpan, and
 * that span runs the given action when the link is clicked.
 */
package app.onboarding.dialog

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import app.cache.mapping.EventDispatcher
import app.core.di.AppComponentHolder
import app.ui.base2.BaseViewModel as AdSplashBaseViewModel
import app.cache.resolvePrimaryColor
import app.text.codec.bytes.decode.TextDecoder
import app.helper2.AppDialogs
import oO00OO00.o0O00o.ooOo0Oo_2

class LinkTextBuilder : AdSplashBaseViewModel() {
    val liveText = MutableLiveData<CharSequence>()

    val liveLinks = MutableLiveData<CharSequence>()

    class CallbackClickableSpan(val action: () -> Unit) : ClickableSpan() {
        override fun onClick(widget: View) {
            // Clearing the TextView's highlight color before running the action keeps the tapped
            // link from showing a selection tint.
            if (widget is TextView) {
                widget.highlightColor = Color.TRANSPARENT
            }
            action.invoke()
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // The color is looked up on every draw through resolvePrimaryColor on the component's
            // context, and the underline is forced on.
            ds.color = AppComponentHolder.baseAppComponent.context.let { it.getColor(resolvePrimaryColor(it)) }
            ds.isUnderlineText = true
        }
    }

    fun addSpan(target: SpannableStringBuilder, link: String, action: () -> Unit) {
        // Only the first occurrence gets a span, and an absent phrase leaves the text unchanged.
        // For example, link "ab" in "xxabyy" spans offsets 2 to 4.
        val position = target.indexOf(link)
        if (position == -1) return
        // With EXCLUSIVE_EXCLUSIVE, text inserted later at either edge is not part of the link.
        target.setSpan(
            CallbackClickableSpan(action),
            position,
            position + link.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    fun buildText(text: CharSequence): SpannableStringBuilder {
        val spannable = SpannableStringBuilder(text)
        // Both phrases are searched in the same builder, so a phrase that is missing only loses
        // its own link.
        addSpan(spannable, TextDecoder.decode(byteArrayOf(), 50), ClickAction.AGREEMENT)
        addSpan(spannable, TextDecoder.decode(byteArrayOf(), 142), ClickAction.PRIVACY)
        return spannable
    }

    // The index tells which of the two links was tapped
    internal class ClickAction private constructor(val index: Int) : () -> Unit {

        override fun invoke() {
            // Index 0 is AGREEMENT, and every other index, which here is only PRIVACY, takes the
            // second branch. Each branch logs its own event before showing its dialog.
            if (index == 0) {
                EventDispatcher.log(ooOo0Oo_2.ooOooO0O(byteArrayOf(), 165))
                AppDialogs.showErrorDialog()
            } else {
                EventDispatcher.log(ooOo0Oo_2.ooOooO0O(byteArrayOf(), 116))
                AppDialogs.showInfoDialog()
            }
        }

        companion object {
            /**
             * The private constructor limits instances to these two shared objects, which callers
             * pass as plain () -> Unit values.
             */
            val PRIVACY = ClickAction(1)
            val AGREEMENT = ClickAction(0)
        }
    }

}
