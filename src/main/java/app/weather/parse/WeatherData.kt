/*
 * Holds a list of parsed weather items, which stays null until it is assigned.
 */
package app.weather.parse

class WeatherData {

    var items: List<WeatherItem>? = null

}
