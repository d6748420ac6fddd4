package com.mc.cpyr.common

import app.core.di.AppComponentHolder
import java.io.File

/** Where the wallpapers' files are kept. */
object WallpaperPaths {
    /** The downloaded video that the live wallpaper plays. */
    @JvmStatic
    fun videoPath(): String = File(AppComponentHolder.baseAppComponent.application.filesDir, "live_wallpaper.mp4").path
}
