/*
 * Saves the currently selected result image to the gallery when the button is tapped. The bitmap
 * comes from the fragment's itemList at selectedPosition. The save runs in a coroutine on the main
 * dispatcher, tied to the fragment's lifecycle. The outcome is written back to that item's isSaved
 * flag and shown through the button text and a toast.
 */
package com.mc.cpyr.module_magic_camera.view.fragment

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.lifecycleScope
import app.camera.face.FaceConfig
import app.camera.media.ImageUtils
import app.camera.media.LogHelper
import app.cache.mapping.EventDispatcher
import app.text.codec.base.core.TextDecoder
import app.ui.flyanim.ToastHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.gandroidkuj.ujbctseasy.R
import support.text.StringDecoder

class SaveImageClickListener(
    val fragment: MagicCameraResultFragment,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        EventDispatcher.log(TextDecoder.decode(byteArrayOf(), 187))
        FaceConfig.export(StringDecoder.decode(byteArrayOf(), 205))
        // The cast assumes the clicked view is an AppCompatButton; any other view throws
        // ClassCastException.
        val button = v as AppCompatButton
        // Disabled before saving so repeated taps cannot start overlapping saves.
        button.isEnabled = false

        val image = fragment.itemList[fragment.selectedPosition].result?.bitmap
        LogHelper.getLogger().log(TextDecoder.decode(byteArrayOf(), 170) + image)

        // A null bitmap skips the save, toast and text update entirely.
        image?.let {
            fragment.lifecycleScope.launch(Dispatchers.Main) {
                val context = fragment.requireContext()
                val isSaved = ImageUtils.saveToGallery2(context, it)
                LogHelper.getLogger().log(TextDecoder.decode(byteArrayOf(), 200) + isSaved)

                if (isSaved) {
                    // Record the save result on the selected item
                    fragment.itemList[fragment.selectedPosition].isSaved = true

                    button.setText(TextDecoder.decode(byteArrayOf(), 68))
                    ToastHelper.show(fragment.getString(R.string.success))
                } else {
                    fragment.itemList[fragment.selectedPosition].isSaved = false

                    button.setText(StringDecoder.decode(byteArrayOf(), 139))
                    ToastHelper.show(fragment.getString(R.string.save_fail))
                }
            }
        }
    }
}
