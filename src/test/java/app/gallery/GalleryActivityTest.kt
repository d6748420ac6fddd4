package app.gallery

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.gallery.fragment.GalleryFragment
import app.photo.core.camera.permission.GalleryPermissionCallback
import com.google.android.material.tabs.TabLayout
import host.Host
import net.gandroidkuj.ujbctseasy.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GalleryActivityTest {

    @Test
    fun theCameraGalleryButtonOpensTheGalleryWhoseSampleTabListsTheBuiltInPictures() {
        val app = Host.application()
        // ARouter navigates by the Application of its one init, kept in its statics, which outlive each test's
        // Application: as on a phone, where the process has one, it is this test's
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, app)
        GalleryPermissionCallback(true) // the camera page's gallery button, once its permission is granted
        val next = shadowOf(app).nextStartedActivity
        assertEquals(GalleryActivity::class.java.name, next.component!!.className)
        val activity = Host.start(next)

        val tabs = activity.findViewById<TabLayout>(R.id.si3)
        assertEquals(listOf(activity.getString(R.string.usq), activity.getString(R.string.xu2)),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        // the second tab lists the four built-in pictures (their file names are hidden, empty here, so all four name the
        // pictures' folder and none is written)
        activity.findViewById<ViewPager2>(R.id.h1o).setCurrentItem(1, false)
        shadowOf(Looper.getMainLooper()).idle()
        val page = (activity as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments
            .filterIsInstance<GalleryFragment>().single()
        val photos = page.viewModel.photos.value!!
        assertEquals(4, photos.size)
        assertEquals(4, page.binding.root.findViewById<RecyclerView>(R.id.q91).adapter!!.itemCount)
    }
}
