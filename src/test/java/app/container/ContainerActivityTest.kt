/*
 * Checks that ContainerActivity builds the fragment named in its manifest meta-data and closes
 * when no fragment is named. The first test writes a class name under "Contain:Fragment" into the
 * activity's info through Robolectric's package manager shadow before starting it. The second test
 * starts the activity without that entry.
 */
package app.container

import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.fragment.app.Fragment
import host.Host
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * An empty fragment whose class name the meta-data carries; its public no-argument constructor
 * lets it be created from that name.
 */
class NamedPage : Fragment()

@RunWith(RobolectricTestRunner::class)
class ContainerActivityTest {

    @Test
    fun opensThePageThatItsManifestEntryNames() {
        val app = Host.application()
        val info = app.packageManager.getActivityInfo(ComponentName(app, ContainerActivity::class.java), 0)
        info.metaData = Bundle().apply { putString("Contain:Fragment", NamedPage::class.java.name) }
        shadowOf(app.packageManager).addOrUpdateActivity(info)
        val activity = Host.start(Intent(app, ContainerActivity::class.java)) as ContainerActivity
        assertTrue(activity.supportFragmentManager.fragments.single() is NamedPage)
        assertTrue(!activity.isFinishing)
    }

    @Test
    fun closesWhenNoPageIsNamed() {
        val app = Host.application()
        val activity = Host.start(Intent(app, ContainerActivity::class.java))
        assertTrue(activity.isFinishing)
    }
}
