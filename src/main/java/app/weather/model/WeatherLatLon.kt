/*
 * Mutable coordinate pair; note that the constructor takes longitude before latitude.
 */
package app.weather.model

data class WeatherLatLon(var longitude: Double, var latitude: Double)
