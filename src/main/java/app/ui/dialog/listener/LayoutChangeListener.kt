/*
 * Fires on the next layout of the view it is attached to and then detaches itself. If the host
 * fragment is visible at that moment, it shows a finger guide over the binding's content layout
 * and action button. It stores the result in host.fingerGuide.
 */
package app.ui.dialog.listener

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.chat.presenter.databinding.FaceTypeBinding
import com.tz.gg.zz.utils.FingerHelper
import android.widget.Button

class LayoutChangeListener(@JvmField val host: ResultFragment) :
    View.OnLayoutChangeListener {
    // Runs once after the next layout pass and, if the fragment is visible, attaches the finger guide
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        // Removing the listener first means later layouts never create another guide.
        v.removeOnLayoutChangeListener(this)
        // When the fragment is hidden, no guide appears, even after later layouts.
        if (host.isVisible) {
            val fingerHelper: FingerHelper = host.fingerHelper.value
            val binding: FaceTypeBinding = host.requireBinding()
            val hairColor: ConstraintLayout = binding.contentLayout
            val statusBarColor: Button = binding.actionButton
            host.fingerGuide = FingerHelper.showGuide(
                fingerHelper, hairColor, statusBarColor, 0,
                0, 130f, 12
            )
        }
    }
}
