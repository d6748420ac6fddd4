/*
 * Parses entries of a two-list forecast source by list choice and index. It checks value,
 * description and time, and that a date without a zone offset throws ParseException.
 */
package app.weather.parse

import java.text.ParseException
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Test

class WeatherParserTest {

    private val source = ForecastSource(
        listOf(ForecastSource.Entry("2026-12-16T08:30+0000", "23.5°C sunny")),
        listOf(ForecastSource.Entry("2026-12-17T14:00+0000", "-4°C snow"), ForecastSource.Entry("17/12", "1"))
    )

    @Test
    fun readsTheChosenListsEntryIntoDateCalendarAndValue() {
        val primary = WeatherParser().parseItem(source, true, 0)!!
        assertEquals(23.5, primary.value, 0.0)
        assertEquals("23.5°C sunny", primary.description)
        // Reading the calendar in UTC checks that the +0000 offset was applied, so 08:30 stays
        // 08:30.
        val utc = Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC")).apply { timeInMillis = primary.calendar!!.timeInMillis }
        assertEquals(8, utc.get(Calendar.HOUR_OF_DAY))
        assertEquals(30, utc.get(Calendar.MINUTE))

        val secondary = WeatherParser().parseItem(source, false, 0)!!
        assertEquals(-4.0, secondary.value, 0.0)
        // The two timestamps are 29 h 30 min apart, so their epoch times differ by (29*60+30)*60
        // 000 ms.
        assertEquals(primary.date!!.time + (29 * 60 + 30) * 60_000L, secondary.date!!.time)
    }

    @Test(expected = ParseException::class)
    fun aDateWithoutItsZoneIsRefused() {
        WeatherParser().parseItem(source, false, 1)
    }
}
