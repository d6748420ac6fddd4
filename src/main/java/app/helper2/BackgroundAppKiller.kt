/*
 * Asks the system to end the background processes of installed non-system apps. killBackgroundApps
 * gets the ActivityManager and the filtered package list from getInstalledUserApps, then calls
 * killBackgroundProcesses once for each package. Both helpers read the context from
 * AppComponentHolder.baseAppComponent.
 */
package app.helper2

import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import app.core.di.AppComponentHolder
import util.codec.StringDecoder

object BackgroundAppKiller {
    /**
     * 收集所有第三方用户应用，并请求系统结束它们的后台进程。
     * 返回应用数量；无法获取应用列表或出错时返回 3
     */
    fun killBackgroundApps(): Int {
        return try {
            val activityManager = getActivityManager()
            // This stays 3 only when the package list is null. An empty list sets it to 0, and
            // three matching apps also give 3.
            var count = 3
            val apps: List<PackageInfo>? = getInstalledUserApps()
            apps?.let {
                for (app in it) {
                    // 通过 ActivityManager 请求系统清理这些可能长驻后台的应用
                    activityManager.killBackgroundProcesses(app.packageName)
                }
                count = it.size
            }
            count
        } catch (e: Exception) {
            e.printStackTrace()
            3
        }
    }

    /**
     * 获取设备上所有已安装的第三方应用
     */
    fun getInstalledUserApps(): List<PackageInfo>? {
        val appContext: Context = AppComponentHolder.baseAppComponent.context
        val packageManager = appContext.packageManager ?: return null

        // 获取所有已安装的应用信息
        val installedPackages: List<PackageInfo> =
            packageManager.getInstalledPackages(0 /* flags: 0 表示基础信息 */)

        val userApps: MutableList<PackageInfo> = ArrayList()
        for (pkgInfo in installedPackages) {
            val applicationInfo = pkgInfo.applicationInfo
            val flags = applicationInfo.flags

            // 判断是否为第三方用户应用：
            // 1. 不是系统应用 (FLAG_SYSTEM) && 不是系统更新应用 (FLAG_UPDATED_SYSTEM_APP) && 不是已停止的应用 (FLAG_STOPPED)
            // 2. 过滤自己 App
            val isSystemApp =
                (flags and ApplicationInfo.FLAG_SYSTEM) != 0 || (flags and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0
            val isStopped = (flags and ApplicationInfo.FLAG_STOPPED) != 0

            // Excluding the app's own package keeps killBackgroundApps from targeting this
            // process.
            if (!isSystemApp && !isStopped && pkgInfo.packageName != appContext.packageName) {
                userApps.add(pkgInfo)
            }
        }
        return userApps
    }

    fun getActivityManager(): ActivityManager {
        val appContext: Context = AppComponentHolder.baseAppComponent.context
        // The unchecked cast throws if the returned service is null or of another type, and
        // killBackgroundApps catches that in its handler.
        val manager = appContext.getSystemService(StringDecoder.decode(byteArrayOf(), 31))
        return manager as ActivityManager
    }
}
