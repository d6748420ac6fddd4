package app.weather.util

/** Reads the number that a forecast value text starts with ("23.5°C" is 23.5); none reads as 0. */
object ValueParser {
    @JvmStatic
    fun parse(text: String): Double {
        val number = Regex("^\\s*-?\\d+(\\.\\d+)?").find(text)?.value?.trim()
        return number?.toDouble() ?: 0.0
    }
}
