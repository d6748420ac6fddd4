/*
 * Suspending startup step for SessionManager: it checks whether an active network exists, picks a
 * wait from that and a stored long value, logs the wait, suspends for it, then calls logout with a
 * decoded key and true. Because of delay it must run inside a coroutine. Any exception during the
 * network check is printed and leaves the network treated as unavailable, so the wait becomes
 * zero.
 */
package app.account.session

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import app.core.di.AppComponentHolder
import app.helper2.LogHelper
import app.prefs3.PrefsStore
import app.text.codec.core.strings.StringCodec
import kotlinx.coroutines.delay
import oO00OO00.o0O00o.ooOo0Oo_2

suspend fun SessionManager.initSdk() {
  val context = AppComponentHolder.baseAppComponent.context()
  var isNetworkAvailable = false

  try {
    val connectivityManager =
      context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    // Q is API 29; older devices fall back to NetworkInfo below.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      val activeNetwork = connectivityManager.activeNetwork
      val networkCapabilities =
        connectivityManager.getNetworkCapabilities(activeNetwork)

      if (networkCapabilities != null) {
        // Only cellular, Wi-Fi or Ethernet transports count; any other transport leaves the flag
        // false.
        if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
          networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
          networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        ) {
          isNetworkAvailable = true
        }
      }
    } else {
      @Suppress("DEPRECATION")
      val networkInfo = connectivityManager.activeNetworkInfo

      if (networkInfo != null && networkInfo.isConnected) {
        isNetworkAvailable = true
      }
    }
  } catch (e: Exception) {
    e.printStackTrace()
  }

  // ネットワーク接続時のみ待機する（保存値が1000未満なら長めに待つ）
  val delayMillis: Long = if (isNetworkAvailable) {
    val lastVersionCode = PrefsStore.instance.kv.decodeLong(
      StringCodec.decode(byteArrayOf(), 243), 0L)
    if (lastVersionCode < 1000L) 10000L else 3000L
  } else {
    0L
  }
  LogHelper.logInfo(ooOo0Oo_2.ooOooO0O(byteArrayOf(), 25), ooOo0Oo_2.ooOooO0O(byteArrayOf(), 116) + delayMillis)
  delay(delayMillis)

  logout(StringCodec.decode(byteArrayOf(), 185), true)
}
