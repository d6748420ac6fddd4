package com.appkit.core.util.state

import android.app.WallpaperManager
import app.core.di.AppComponentHolder
import live.wallpaper.service.LiveWallpaperService

/** Whether the app's video live wallpaper is the phone's wallpaper now. */
object WallpaperState {
    @JvmStatic
    fun isActive(): Boolean =
        WallpaperManager.getInstance(AppComponentHolder.baseAppComponent.application)
            .wallpaperInfo?.serviceName == LiveWallpaperService::class.java.name
}
