/*
 * Click handler that applies the seek bar's current progress as the volume, then dismisses the
 * dialog.
 */
package app.ui.volume

import android.view.View

class ApplyProgressAction(
    private val dialog: VolumeFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        val progress = dialog
            .binding
            .seekBar
            .progress

        dialog.applyVolume(progress)
        dialog.dismiss()
    }
}
