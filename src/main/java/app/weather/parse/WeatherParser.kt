/*
 * Builds one WeatherItem from the entry at a given index in a ForecastSource's primary or
 * secondary list. It parses the entry's date text as a timestamp with a zone offset, copies it
 * into a Calendar, and stores the raw value text next to ValueParser's result.
 */
package app.weather.parse

import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import app.weather.util.ValueParser
import app.weather.parse.ForecastSource

class WeatherParser {

    private val df = DecimalFormat("#.#")
    /**
     * SimpleDateFormat is not thread-safe, so parsing locks on this instance.
     */
    private val isoFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ")
    private val shortFormat = SimpleDateFormat("MM/dd")

    @Throws(ParseException::class)
    fun parseItem(source: ForecastSource, usePrimary: Boolean, index: Int): WeatherItem? {
        val items = if (usePrimary) source.primary() else source.secondary()
        // An index outside the chosen list throws here, before any parsing.
        val entry = items[index]
        val item = WeatherItem()
        item.dateText = entry.dateText()
        // Text that does not match the yyyy-MM-dd'T'HH:mmZ pattern throws ParseException, so a
        // date that is set is never null.
        item.date = synchronized(isoFormat) { isoFormat.parse(entry.dateText()) }
        val cal = Calendar.getInstance()
        cal.timeInMillis = item.date!!.time
        item.calendar = cal
        item.description = entry.value()
        item.value = ValueParser.parse(entry.value())
        return item
    }

}
