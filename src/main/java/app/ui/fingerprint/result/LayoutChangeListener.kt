package app.ui.fingerprint.result

import android.view.View

import com.tz.gg.zz.utils.FingerHelper

import app.chat.presenter.databinding.ResultBinding

class LayoutChangeListener(
    private val resultFragment: ResultFragment,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        view.removeOnLayoutChangeListener(this)
        if (resultFragment.isVisible) {
            val fingerHelper = resultFragment.fingerHelperLazy.value
            val constraintLayout = (resultFragment.binding as ResultBinding).contentLayout
            val button = (resultFragment.binding as ResultBinding).actionButton
            resultFragment.fingerprintView = FingerHelper.showFinger(fingerHelper, constraintLayout, button, 0, 0, 130.0f, 12)
        }
    }
}
