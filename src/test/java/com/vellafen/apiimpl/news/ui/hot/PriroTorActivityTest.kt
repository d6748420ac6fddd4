/*
 * Saves a keyword through PriroTorActivity's search field and save button, which finishes the page
 * and stores the keyword as the hot widget's title. It then checks that a widget placed through
 * Robolectric's AppWidgetManager shadow shows the keyword in its first row.
 */
package com.vellafen.apiimpl.news.ui.hot

import android.content.Intent
import android.widget.TextView
import com.vellafen.apiimpl.news.appwidget.hot.HotWidgetProvider
import host.Host
import net.gandroidkuj.ujbctseasy.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PriroTorActivityTest {

    @Test
    fun aSavedKeywordHeadsTheHotListWidget() {
        val app = Host.application()
        val page = Robolectric.buildActivity(PriroTorActivity::class.java, Intent(app, PriroTorActivity::class.java)).setup().get()
        page.binding.searchEdit.setText("weather")
        page.binding.saveButton.performClick()
        assertTrue(page.isFinishing)
        assertEquals("weather", HotWidgetProvider.getState().title)

        // a widget placed on the home screen shows the keyword in its first row
        val widgetId = shadowOf(android.appwidget.AppWidgetManager.getInstance(app)).createWidget(HotWidgetProvider::class.java, R.layout.cyf)
        val view = shadowOf(android.appwidget.AppWidgetManager.getInstance(app)).getViewFor(widgetId)
        assertEquals("weather", view.findViewById<TextView>(R.id.c81).text.toString())
    }
}
