package app.weather.parse

/** A forecast answer: the primary and the secondary list of entries that the parser picks from. */
class ForecastSource(private val primaryEntries: List<Entry>, private val secondaryEntries: List<Entry>) {

    fun primary(): List<Entry> = primaryEntries

    fun secondary(): List<Entry> = secondaryEntries

    /** One entry: its date (yyyy-MM-dd'T'HH:mmZ) and its value text. */
    class Entry(private val date: String, private val text: String) {
        fun dateText(): String = date
        fun value(): String = text
    }
}
