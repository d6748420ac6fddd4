package com.tz.gg.zz.citypicker.ui

import android.content.Intent
import android.database.sqlite.SQLiteException
import android.graphics.drawable.ColorDrawable
import host.Host
import lib.widget.citypicker.core.picker.model.CityPickerConfig
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CityPickerActivityTest {

    @Test
    fun thePickerOpensByItsIntentAndStopsAtItsHiddenCityQuery() {
        val app = Host.application()
        val intent = Intent(app, CityPickerActivity::class.java)
        assertNotNull(app.packageManager.resolveActivity(intent, 0))
        val controller = Robolectric.buildActivity(CityPickerActivity::class.java, intent)
        val activity = controller.get()
        // every query and column of the city database is a hidden string (empty here): reading the first query's
        // cities fails, after the picker has set up its views and its database
        assertThrows(SQLiteException::class.java) { controller.create() }
        try {
            val defaults = CityPickerConfig(app)
            assertEquals(defaults.titleBarColor, (activity.titleBar.background as ColorDrawable).color)
            assertEquals(defaults.searchTextColor, activity.searchInput.currentTextColor)
            assertNotNull(activity.dao.database)
            assertTrue(EventBus.getDefault().isRegistered(activity)) // it waits for the location
        } finally {
            EventBus.getDefault().unregister(activity)
        }
    }
}
