/*
 * Bottom-anchored dialog fragment for picking one of three text-size levels on a seek bar;
 * confirming applies the chosen size. createBinding must run first because onViewCreated reads the
 * binding it stores. The bar starts at the current TextSizeSettings level, and confirm pushes that
 * level's size into TextSizeSettings and reloads the shared zoom level from MmkvStore.
 */
package app.ui.volume

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.base.ui.dialog.fragment.AdFragment
import app.base.ui.core.common.util.ScreenMetrics
import app.cache.mapping.EventDispatcher
import app.security.text.codec.impl.TextDecoder
import app.account.session.setOnClickDebounced
import app.ui.settings.page.databinding.FragmentVolumeBinding
import app.prefs2.GuidePrefs
import app.storage.MmkvStore
import app.util.zoom.ZoomViewModel
import common.ui.display.settings.TextSizeSettings
import lib.strings.StringDecoder

class VolumeFragment : AdFragment() {

    /**
     * Set in createBinding; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentVolumeBinding

    override fun getDialogWidth(): Int = ScreenMetrics.getScreenWidth()

    // Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL
    override fun getGravity(): Int = 81

    override fun createBinding(
        inflater: LayoutInflater,
        group: ViewGroup?
    ): ViewDataBinding {
        // attachToRoot is false because the dialog host attaches the returned root itself.
        binding = FragmentVolumeBinding.inflate(
            inflater,
            group,
            false
        )
        return binding
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventDispatcher.log(StringDecoder.decode(byteArrayOf(), 155))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventDispatcher.log(TextDecoder.decode(byteArrayOf(), 169))

        // Initialize the SeekBar
        with(binding.seekBar) {
            // The listener is set before max and progress, so the progress assignment below may
            // already reach ProgressChangeListener.
            setOnSeekBarChangeListener(ProgressChangeListener(this@VolumeFragment))
            // Three positions, 0, 1 and 2; SeekBar clamps any stored textSize outside that range.
            max = 2 // Max level
            progress = TextSizeSettings.getInstance().textSize // Default to the current level
        }

        // Button to apply changes
        binding.btnConfirm.setOnClickDebounced {
            // Progress is read at click time, so the level applied is where the user left the
            // thumb.
            applyVolume(binding.seekBar.progress)
        }

        val prefs = GuidePrefs.getInstance()
        val currentTimeMillis = System.currentTimeMillis()
        // Stores the opening time in epoch milliseconds in GuidePrefs storage.
        prefs.storage.encode(TextDecoder.decode(byteArrayOf(), 254), currentTimeMillis)
    }

    fun onReset() {
    }

    fun applyVolume(level: Int) {
        val settings = TextSizeSettings.getInstance()
        // sizeFor turns the 0..2 level into a size; assigning sizeHolder.value notifies its
        // observers.
        val value = settings.sizeFor(level)
        settings.sizeHolder.value = value
        // The zoom value is read back from MmkvStore, not computed from level.
        ZoomViewModel.instance.zoomLevel.value = MmkvStore.getInstance().getZoomLevel()
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 237)
        }
    }
}
