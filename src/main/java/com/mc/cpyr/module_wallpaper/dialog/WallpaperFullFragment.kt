package com.mc.cpyr.module_wallpaper.dialog

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import app.coroutines.core.DispatcherProvider
import app.dialog.animation.WallpaperDialogFragment
import app.ui.gallery.downImageFile
import com.mc.cpyr.module_wallpaper.view.fragment.WallpaperDetailFragment
import kotlinx.coroutines.launch
import net.gandroidkuj.ujbctseasy.R

/**
 * The detail page's full-screen preview of its current picture: fetches the picture whole ([downImageFile] puts it in
 * the page's bitmap model) and shows it; its button opens the choice of screens that sets it ([WallpaperDialogFragment]).
 */
class WallpaperFullFragment : DialogFragment(R.layout.wallpaper_full) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val detail = parentFragmentManager.fragments.filterIsInstance<WallpaperDetailFragment>().first()
        detail.bitmapViewModel.bitmaps.observe(viewLifecycleOwner) {
            view.findViewById<ImageView>(R.id.wallpaper_full_image).setImageBitmap(it)
        }
        detail.lifecycleScope.launch(DispatcherProvider.io) { detail.downImageFile() }
        view.findViewById<View>(R.id.wallpaper_full_set).setOnClickListener {
            dismissAllowingStateLoss()
            WallpaperDialogFragment().show(parentFragmentManager, null)
        }
    }
}
