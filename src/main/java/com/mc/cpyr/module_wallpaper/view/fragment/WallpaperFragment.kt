/*
 * Shares one WallpaperViewModel per activity and passes its two live values to observers that are
 * given this fragment: the current wallpaper goes to the types observer and the type names go to
 * the list observer. getFragments hands out the fragment's own mutable page list, and updateTab
 * switches a tab's text weight; both are public.
 */
package com.mc.cpyr.module_wallpaper.view.fragment

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ui.base2.BaseViewModel
import app.ui.base2.BindingFragment
import app.ui.binding2.PagerBinding
import app.ui.gallery.WallpaperListObserver
import app.ui.gallery.WallpaperTypesObserver
import app.wallpaper.viewmodel.WallpaperViewModel
import com.google.android.material.tabs.TabLayout
import net.gandroidkuj.ujbctseasy.R

/**
 * The wallpapers by type: the types of the server's wallpapers become tabs (`WallpaperTypesObserver`), each with
 * its list page (`WallpaperListObserver`, `GalleryFragment`); the selected tab's title is bold.
 */
class WallpaperFragment : BindingFragment<PagerBinding>() {

    /**
     * Activity scope means other fragments of the same activity get this same instance. It is
     * built on first use, which needs the fragment attached.
     */
    val viewModel: WallpaperViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())[WallpaperViewModel::class.java]
    }

    private val fragments = mutableListOf<Fragment>()

    fun getFragments(): MutableList<Fragment> = fragments

    override fun getViewModel(): BaseViewModel = viewModel

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): PagerBinding =
        DataBindingUtil.inflate(inflater, R.layout.nxo, container, false)

    override fun initViews() {
        viewModel.currentWallpaper.observe(viewLifecycleOwner, WallpaperTypesObserver<Any>(this))
        viewModel.typeNames.observe(viewLifecycleOwner, WallpaperListObserver<String>(this))
    }

    fun updateTab(tab: TabLayout.Tab?, selected: Boolean) {
        // A null tab or tab view does nothing; only direct TextView children of the tab view
        // change.
        tab?.view?.children?.filterIsInstance<TextView>()?.forEach {
            it.typeface = if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }
    }
}
