/*
 * Checks the filter behind the boost. Packages are installed into Robolectric's package manager
 * with chosen ApplicationInfo flags. getInstalledUserApps must return only those that carry none
 * of the system, updated-system or stopped flags.
 */
package app.helper2

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import host.Host
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BackgroundAppKillerTest {

    /**
     * Both PackageInfo and its ApplicationInfo carry the name. flags sets the bits the filter
     * reads.
     */
    private fun install(name: String, flags: Int) {
        val info = PackageInfo().apply {
            packageName = name
            applicationInfo = ApplicationInfo().apply { packageName = name; this.flags = flags }
        }
        shadowOf(Host.application().packageManager).installPackage(info)
    }

    @Test
    fun theBoostTakesOnlyRunningThirdPartyAppsLeavingSystemStoppedAndItself() {
        Host.application()
        install("com.example.game", 0)
        install("com.example.chat", 0)
        install("com.example.sys", ApplicationInfo.FLAG_SYSTEM)
        install("com.example.updated", ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)
        install("com.example.stopped", ApplicationInfo.FLAG_STOPPED)
        // The list is sorted so that order plays no part in the check. The host app's own package
        // is absent from the result as well.
        val names = BackgroundAppKiller.getInstalledUserApps()!!.map { it.packageName }.sorted()
        assertEquals(listOf("com.example.chat", "com.example.game"), names)
    }
}
