/*
 * Waits for the fragment's view to be laid out, then, if the fragment is still visible, asks
 * FingerHelper to show a finger over the button inside the root layout. The view that comes back
 * is stored on the fragment.
 */
package app.ui.fingerprint.result

import android.view.View

import com.tz.gg.zz.utils.FingerHelper

import app.feature.main.content.databinding.layout.ConnectivityReceiverRegistry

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
        // Removing itself first makes this run only once, even when later layout passes happen.
        view.removeOnLayoutChangeListener(this)
        if (resultFragment.isVisible) {
            val fingerHelper = resultFragment.fingerHelper.value
            val constraintLayout = (resultFragment.binding as ConnectivityReceiverRegistry).rootLayout
            val button = (resultFragment.binding as ConnectivityReceiverRegistry).button
            resultFragment.fingerprintView = fingerHelper.showFinger(constraintLayout, button, 0, 0, 130.0f)
        }
    }
}
