package app.weather.parse

import java.util.Calendar
import java.util.Date

/** One forecast entry as the parser reads it: its date text, date, calendar, description and value. */
class WeatherItem {
    var dateText: String? = null
    var date: Date? = null
    var calendar: Calendar? = null
    var description: String? = null
    var value: Double = 0.0
}
