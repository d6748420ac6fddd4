package app.cache.mapping

import android.content.Context
import android.net.ConnectivityManager
import java.util.Locale

/** The conditions under which the app may request ads, and a count of the requests they let through. */
object EventThrottle {
    var trackingEnabled = false
    var count = 0
        private set

    @JvmStatic
    fun isTrackingEnabled(): Boolean = trackingEnabled

    @JvmStatic
    fun isFeatureEnabled(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        return manager?.activeNetworkInfo?.isConnected == true
    }

    @JvmStatic
    fun isLocaleAllowed(): Boolean = Locale.getDefault().country == Locale.CHINA.country

    @JvmStatic
    fun logCount(n: Int) {
        count += n
    }
}
