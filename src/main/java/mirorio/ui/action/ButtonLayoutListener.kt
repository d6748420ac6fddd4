/*
 * Waits for a view's next layout pass, then starts a fly animation from the fragment's action
 * button inside its container. The start point is offset from the button by amounts derived from
 * its width and fixed dp values.
 */
package mirorio.ui.action

import android.view.View
import app.modules.mirorio.ui.binding.MirorioBinding
import app.ui.flyanim.AnimationOverlay
import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment
import previewThread.util.ui.display.CoroutineUtils

class ButtonLayoutListener(val fragment: MirorioFragment):View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        i: Int,
        i1: Int,
        i2: Int,
        i3: Int,
        i4: Int,
        i5: Int,
        i6: Int,
        i7: Int
    ) {
        // Unregisters itself first, so the animation starts once rather than on every later layout
        // change.
        view.removeOnLayoutChangeListener(this)
        val mBinding = fragment.requireBinding() as MirorioBinding
        // Horizontal offset is half the button width minus the pixel value dpToPx returns for 40;
        // a 200 px button gives 100 minus that value.
        val x = mBinding.views.actionButton.width / 2 - CoroutineUtils.dpToPx(fragment.requireActivity(),40)
        val y = CoroutineUtils.dpToPx(fragment.requireActivity(), 10)
        // Casting the fragment's lazy value throws ClassCastException unless it is an
        // AnimationOverlay.
        val animationOverlay = fragment.stateFactoryLazy.value as AnimationOverlay
        animationOverlay.showAnimation(
            (fragment.requireBinding() as MirorioBinding).views.container,
            (fragment.requireBinding() as MirorioBinding).views.actionButton,
            x, y)
    }
}
