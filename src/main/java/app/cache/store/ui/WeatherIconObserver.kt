/*
 * Fills the splash fragment's weather area from the first forecast item. It makes the info layout
 * visible, picks an icon drawable from the weather type's string form, and shows the temperature
 * range. Each view is fetched by casting the fragment's view holder to WeatherHolder, so any other
 * holder type throws.
 */
package app.cache.store.ui

import android.view.View
import lib.text.StringDecoder
import lib.lifecycle.LiveDataObserver
import app.cache.store.page.layout.binding.WeatherHolder
import app.weather.parse.WeatherData
import net.client.app.R

class WeatherIconObserver<T>(private val holder: SplashFragment) : LiveDataObserver<T> {

    override fun onChanged(value: T) {
        val weatherData = value as WeatherData
        val items = weatherData.items
        // An empty item list throws here, and only the first entry is ever shown.
        val todayData = items[0]
        val infoLayout = (holder.viewHolder() as WeatherHolder).infoLayout
        infoLayout.visibility = View.VISIBLE
        val weatherType = todayData.weatherType.toString()
        // Day and night variants share one icon, a blank type maps to the extra icon, and any
        // unrecognised name falls back to the clear icon.
        val iconResId = when (weatherType) {
            "CLEAR_DAY", "CLEAR_NIGHT" -> R.drawable.ic_weather_clear
            "CLOUDY" -> R.drawable.ic_weather_cloudy
            "LIGHT_RAIN" -> R.drawable.ic_weather_light_rain
            "MODERATE_RAIN" -> R.drawable.ic_weather_moderate_rain
            "HEAVY_RAIN" -> R.drawable.ic_weather_heavy_rain
            "STORM_RAIN" -> R.drawable.ic_weather_storm_rain
            "SAND" -> R.drawable.ic_weather_sand
            "DUST" -> R.drawable.ic_weather_dust
            "PARTLY_CLOUDY_DAY", "PARTLY_CLOUDY_NIGHT" -> R.drawable.ic_weather_partly_cloudy
            "LIGHT_HAZE" -> R.drawable.ic_weather_light_haze
            "MODERATE_HAZE" -> R.drawable.ic_weather_moderate_haze
            "HEAVY_HAZE" -> R.drawable.ic_weather_heavy_haze
            "LIGHT_SNOW" -> R.drawable.ic_weather_light_snow
            "MODERATE_SNOW" -> R.drawable.ic_weather_moderate_snow
            "HEAVY_SNOW" -> R.drawable.ic_weather_heavy_snow
            "STORM_SNOW" -> R.drawable.ic_weather_storm_snow
            "WIND" -> R.drawable.ic_weather_wind
            "" -> R.drawable.ic_weather_extra
            else -> R.drawable.ic_weather_clear
        }
        val textView = (holder.viewHolder() as WeatherHolder).temperatureText
        // For minTemp 12 and maxTemp 20 this builds "12~20" followed by the decoded suffix.
        StringBuilder().apply {
            append(todayData.minTemp)
            append('~')
            append(todayData.maxTemp)
            append(StringDecoder.decode(ByteArray(0), 84))
        }.toString().apply {
            textView.text = this
        }
        (holder.viewHolder() as WeatherHolder).iconImage.setImageResource(iconResId)
    }
}
