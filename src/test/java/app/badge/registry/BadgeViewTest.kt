package app.badge.registry

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import app.ui.drawer.items.QuaternaryDrawerItem
import net.gandroidkuj.ujbctseasy.R
import org.junit.Assert.assertEquals
import host.Host
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BadgeViewTest {

    @Test
    fun aTabButtonShowsTheNumberOrTheDotItWasGiven() {
        Host.application()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val factory = BadgeRegistry.registryLazy.value.lazyHolder.value
        val item = QuaternaryDrawerItem().apply { tag = "tab" }
        val numbered = factory.apply(activity, Any(), item) as BadgeView
        val dotted = factory.apply(activity, Any(), item) as BadgeView
        numbered.setBadge(3)
        dotted.setBadge(true)
        activity.setContentView(LinearLayout(activity).apply { addView(numbered); addView(dotted) })

        val number = numbered.findViewById<TextView>(R.id.zh)
        assertEquals(View.VISIBLE, number.visibility)
        assertEquals("3", number.text.toString())
        assertEquals(View.GONE, numbered.findViewById<View>(R.id.isi).visibility)
        assertEquals("tab", numbered.findViewById<TextView>(R.id.dj6).text.toString())
        assertEquals(View.GONE, dotted.findViewById<View>(R.id.zh).visibility)
        assertEquals(View.VISIBLE, dotted.findViewById<View>(R.id.isi).visibility)
    }
}
