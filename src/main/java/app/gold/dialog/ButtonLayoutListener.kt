/*
 * Plays the reward fly animation once, after the dismiss button is laid out and its width is
 * known, starting from a point derived from that width.
 */
package app.gold.dialog

import android.view.View
import ui.display.dpToPx

/**
 * 按钮布局完成后，以按钮位置为起点播放一次动画
 */
class ButtonLayoutListener(
    val fragment: GoldRewardDialog
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        // Unregistering first stops later layout passes from replaying the animation.
        v.removeOnLayoutChangeListener(this);
        val button = fragment.binding.dismissButton;
        val x: Int = button.width / 2 - dpToPx(fragment.requireActivity(), 40f);
        val y: Int = dpToPx(fragment.requireActivity(), 10f);

        fragment.model.showAnimation(
                fragment.binding.rootLayout,
                fragment.binding.dismissButton,
                x,
                y
        );
    }
}
