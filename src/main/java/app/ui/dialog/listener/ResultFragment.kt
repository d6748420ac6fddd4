/*
 * Renders a result screen from the ad request held by the view model. The title is styled by
 * result index, the icon, description and button labels are filled in, and the action button is
 * hidden when its hint is empty. Once the confirm button is laid out, and only while the fragment
 * is visible, FingerHelper shows a view anchored on that button. The returned view is kept so
 * onDestroyView can detach it. Taps on either button go to the callback set by newInstance.
 */
package app.ui.dialog.listener

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

import com.tz.gg.zz.utils.FingerHelper

import lib.text.StringDecoder
import androidx.lifecycle.ViewModelProvider as ModelProvider

import app.base.BaseBindingFragment
import app.chat.presenter.binding.FaceTypeBinding
import app.media.model.TriConsumer
import app.battery.BatteryMonitor
import app.push.receiver.AdSplashViewModel
import app.util.join.TextJoin
import app.util.mask.StringMask

class ResultFragment: BaseBindingFragment() {

    /**
     * Holds the view returned by showFinger; it stays null until that has run.
     */
    var fingerPrintView: View? = null

    /**
     * Scoped to the host activity, so this fragment reads the same instance as the activity's
     * other users; requireActivity throws if this is first read while detached.
     */
    val viewModel by lazy {
        ModelProvider(requireActivity()).get(AdSplashViewModel::class.java)
    }

    private val fingerHelper by lazy {
        FingerHelper(
            StringMask.decode(byteArrayOf(), 18),
            StringDecoder.decode(byteArrayOf(), 28),
            true,
            this
        )
    }

    companion object {
        init {
            // Decoded on class load; the result is not used.
            StringDecoder.decode(byteArrayOf(), 90)
        }
        /**
         * The callback is set as a property, so a fragment the system recreates through its
         * no-argument constructor has a null callback, and taps then do nothing.
         */
        fun newInstance(callback: TriConsumer<Fragment, Boolean, Int>): ResultFragment {
            val result = ResultFragment()
            result.callback = callback
            return result
        }
    }

    var callback: TriConsumer<Fragment, Boolean, Int>? = null

    override fun render() {
        // resultInfo() is read again for each field; index 17 gets the battery-level title, 23 the
        // two-colour title, and any other value the plain title.
        val soreBeforeAll = viewModel.adRequest.resultInfo().index
        val title = viewModel.adRequest.resultInfo().title
        // For example, title "Charged " with level 80 gives "Charged 80%", and the span from
        // title.length to the end colours only "80%".
        if(soreBeforeAll == 17){
            val level = BatteryMonitor.state.level
            val text = "$title$level%"
            val spannableString = SpannableString(text)
            spannableString.setSpan(
                ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), 198))),
                title.length,
                text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding<FaceTypeBinding>().tvTitle.text = spannableString
        } else if (soreBeforeAll == 23) {
            val text1 = StringMask.decode(byteArrayOf(), 174)
            val text2 = TextJoin.appendDecoded(byteArrayOf(), 216, StringBuilder().append(title))
            val text = TextJoin.concat(text1, text2)
            val spannableString = SpannableString(text)
            // This span is fixed at characters 1 and 2, so setSpan needs the text to have at least
            // three characters.
            spannableString.setSpan(
                ForegroundColorSpan(Color.parseColor(StringMask.decode(byteArrayOf(), 143))),
                1,
                3,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            // This span starts right after text1 and covers title.length + 1 characters, so that
            // end must not pass the length of text.
            spannableString.setSpan(
                ForegroundColorSpan(Color.parseColor(
                    StringDecoder.decode(byteArrayOf(), 37)
                )),
                text1.length,
                text1.length + 1 + title.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            binding<FaceTypeBinding>().tvTitle.text = spannableString
        } else {
            binding<FaceTypeBinding>().tvTitle.text = title
        }
        binding<FaceTypeBinding>().ivIcon.setImageResource(viewModel.adRequest.iconRes)
        binding<FaceTypeBinding>().tvDesc.text = viewModel.adRequest.resultInfo().subtitle
        binding<FaceTypeBinding>().btnConfirm.text = viewModel.adRequest.resultInfo().targetInfo
        val actionText = viewModel.adRequest.resultInfo().hint
        // isEmpty treats null and "" alike, and GONE removes the button from layout entirely.
        if (TextUtils.isEmpty(actionText)) {
            binding<FaceTypeBinding>().btnAction.visibility = View.GONE
        } else {
            binding<FaceTypeBinding>().btnAction.visibility = View.VISIBLE
            binding<FaceTypeBinding>().btnAction.text = actionText
        }
        val v = binding<FaceTypeBinding>().btnConfirm
        // showFinger needs the anchor's final position, so it runs now only if layout is done with
        // nothing pending, and otherwise waits for the next layout pass.
        if (ViewCompat.isLaidOut(v) && !v.isLayoutRequested) {
            if(isVisible){
                fingerPrintView = fingerHelper.showFinger(
                    container = binding<FaceTypeBinding>().clContainer,
                    anchor = binding<FaceTypeBinding>().btnConfirm,
                    size = 130f
                )
            }
        } else {
            v.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removing the listener first means later layout passes do not show another
                    // finger view.
                    v.removeOnLayoutChangeListener(this)
                    // Visibility is checked again here because the fragment may have been hidden
                    // before layout finished.
                    if(isVisible) {
                        fingerPrintView = fingerHelper.showFinger(
                            container = binding<FaceTypeBinding>().clContainer,
                            anchor = binding<FaceTypeBinding>().btnConfirm,
                            size = 130f
                        )
                    }
                }
            })
        }
        // The callback gets this fragment, true, and 0 for confirm or 1 for action.
        binding<FaceTypeBinding>().btnConfirm.setOnClickListener {
            callback?.accept(this, true, 0)
        }
        binding<FaceTypeBinding>().btnAction.setOnClickListener {
            callback?.accept(this, true, 1)
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        // attachToParent is false, so the container supplies only layout params.
        return FaceTypeBinding.inflate(inflater, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Reading fingerHelper here creates it if it was never used, and fingerPrintView is still
        // null if showFinger never ran.
        fingerHelper.detachFromParent(fingerPrintView)
    }

    /**
     * Nothing is released here; the finger view is detached in onDestroyView.
     */
    override fun onLeave() {
    }
}
