/*
 * A singleton holding a SharedPreferences and a Gson, each built on first access and then reused.
 */
package app.prefs

import app.StringCodecs
import com.dn.dg.SafeSDK
import com.google.gson.Gson
import core.framework.codec.ByteDecoder

object PrefsHolder {
    // SharedPreferences
    private val preferences by lazy(initializer = {
        SafeSDK.context.getSharedPreferences((StringCodecs.decoder as ByteDecoder).decode(byteArrayOf()), 0);
    })

    private val gson by lazy(initializer = {
        Gson()
    })

}
