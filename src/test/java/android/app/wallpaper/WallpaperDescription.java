// Host part, not app code: Robolectric 4.18.1's WallpaperManager shadow names this SDK 36 class in a method
// signature, and SDK 35's android-all lacks it, so WallpaperManager can't load without it. Empty on purpose.
package android.app.wallpaper;

public final class WallpaperDescription {
}
