/*
 * Observes battery state for an AnimationFragment. For each update with a positive level, it shows
 * the percentage text and moves the animation to a matching frame. Its viewHolder must be a
 * ProgressViewHolder.
 */
package app.ui.animation

import android.view.View
import androidx.lifecycle.Observer
import app.battery.BatteryMonitor.BatteryState
import app.chat.presenter.ProgressViewHolder
import kotlin.math.max

class ProgressObserver<T>(
    val owner: AnimationFragment
) : Observer<T> {

    override fun onChanged(t: T) {
        // Every value must be a BatteryState; any other type throws ClassCastException.
        val state = t as BatteryState
        val progress = state.level
        // A level of zero or below leaves both views as they are, whether hidden or showing an old
        // value.
        if (progress > 0) {
            val viewHolder = owner.viewHolder as ProgressViewHolder
            viewHolder.percentText.text = "$progress%"
            viewHolder.percentText.visibility = View.VISIBLE

            // map the percentage onto the animation frames, never below frame 1
            viewHolder.animationView.setFrame(max(progress * 58 / 100, 1))
            viewHolder.animationView.visibility = View.VISIBLE
        }
    }
}
