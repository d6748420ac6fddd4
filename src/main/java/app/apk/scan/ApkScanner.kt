/*
 * Walks the whole external storage tree for files ending in .apk (in any case). Each one the
 * package manager can parse becomes a CacheEntry with its path, label, package name, icon, file
 * URI and size. The walk runs on the calling thread.
 */
package app.apk.scan

import android.net.Uri
import android.os.Environment
import app.cache.dao.CacheEntry
import app.core.di.AppComponentHolder
import java.io.File

/** Finds the installer archives (.apk) on the external storage and reads each one's app through the package manager. */
object ApkScanner {
    fun listApks(): List<CacheEntry> {
        val packageManager = AppComponentHolder.baseAppComponent.context.packageManager
        val root = Environment.getExternalStorageDirectory() ?: return emptyList()
        return root.walkTopDown()
            .filter { it.isFile && it.name.endsWith(".apk", ignoreCase = true) }
            .mapNotNull { file -> toEntry(file, packageManager) }
            .toList()
    }

    private fun toEntry(file: File, packageManager: android.content.pm.PackageManager): CacheEntry? {
        val info = packageManager.getPackageArchiveInfo(file.path, 0) ?: return null
        val app = info.applicationInfo ?: return null
        // Set before the label and icon are loaded, since those read resources from these paths;
        // archives that can't be parsed are skipped.
        app.sourceDir = file.path
        app.publicSourceDir = file.path
        return CacheEntry(
            file.path,
            app.loadLabel(packageManager).toString(),
            info.packageName,
            app.loadIcon(packageManager),
            Uri.fromFile(file).toString(),
            file.length()
        )
    }
}
