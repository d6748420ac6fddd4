/*
 * A one-shot layout listener on the confirm button. On its first layout change it unregisters
 * itself. If the fragment is visible, it shows the finger guide against the button and stores the
 * returned view in the fragment's fingerView.
 */
package app.ui.fingerprint

import android.view.View
import app.feature.ad.scene.binding.layout.FingerprintBinding

class FingerprintLayoutListener(val fragment: FingerprintFragment) : View.OnLayoutChangeListener {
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
        // Unregistering first keeps later layouts from adding more fingers; it happens even when
        // the fragment is hidden, so that case never retries.
        v.removeOnLayoutChangeListener(this)
        if (fragment.isVisible) {
            val helper = fragment.fingerHelperLazy.value
            val fingerIcon = (fragment.binding as FingerprintBinding).fingerContainer
            fragment.fingerView = helper.showFinger(
                fingerIcon, (fragment.binding as FingerprintBinding).confirmButton, size = 130.0f
            )
        }
    }
}
