/*
 * Mirrors seek bar progress onto three level layouts and applies each value as the volume; only
 * user-made changes log an event.
 */
package app.ui.volume

import android.widget.SeekBar
import app.cache.mapping.EventDispatcher
import shared.text.StringDecoder
import app.util.text.codec.bytes.ByteStringDecoder

class ProgressChangeListener(
    private val dialog: VolumeFragment
) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(
        seekBar: SeekBar,
        progress: Int,
        fromUser: Boolean
    ) {
        // Clearing all three first leaves at most one level selected; progress outside 0..2
        // selects none but is still applied below.
        dialog.binding.level0Layout.isSelected = false
        dialog.binding.level1Layout.isSelected = false
        dialog.binding.level2Layout.isSelected = false
        when (progress) {
            0 -> {
                dialog.binding.level0Layout.isSelected = true

                if (fromUser) {
                    EventDispatcher.log(StringDecoder.decode(byteArrayOf(), 240))
                }
            }
            1 -> {
                dialog.binding.level1Layout.isSelected = true

                if (fromUser) {
                    EventDispatcher.log(ByteStringDecoder.decode(byteArrayOf(), 245))
                }
            }
            2 -> {
                dialog.binding.level2Layout.isSelected = true

                if (fromUser) {
                    EventDispatcher.log(ByteStringDecoder.decode(byteArrayOf(), 128))
                }
            }
        }

        // Runs on every change, programmatic ones included, so the volume follows the bar whether
        // or not fromUser is true.
        dialog.applyVolume(progress)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
    }
}
