/*
 * Asks ConnectivityManager for the capabilities of the active network and returns true only when
 * they include internet access.
 */
package app.core.common.base.util.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/** Whether the phone is online. */
object NetworkUtils {
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(ConnectivityManager::class.java) ?: return false
        // With no active network or no capabilities the chain yields null, and comparing with ==
        // true turns that into false.
        return manager.getNetworkCapabilities(manager.activeNetwork)
            ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    }
}
