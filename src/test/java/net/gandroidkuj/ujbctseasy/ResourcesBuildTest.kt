package net.gandroidkuj.ujbctseasy

import android.app.Application
import android.util.TypedValue
import androidx.appcompat.view.ContextThemeWrapper
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The resource step: the app's R, the R of the other app packages and of the libraries all carry the
// ids of one link, and Robolectric loads that resource package, library resources included.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourcesBuildTest {

    @Test
    fun appAndLibraryResourcesResolveFromOneLink() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals(R.string.app_name, app.R.string.app_name)
        assertTrue(context.getString(R.string.app_name).isNotEmpty())

        val themed = ContextThemeWrapper(context, R.style.AppTheme)
        val value = TypedValue()
        assertTrue(themed.theme.resolveAttribute(androidx.appcompat.R.attr.colorPrimary, value, true))
        assertTrue(themed.theme.resolveAttribute(com.google.android.material.R.attr.colorSecondary, value, true))
    }
}
