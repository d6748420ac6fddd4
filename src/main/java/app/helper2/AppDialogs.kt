/*
 * Builds a page address by joining decoded string pieces with the theme mode, the app name and
 * AppProxy.channel, then opens it through RouteLauncher with two more decoded strings.
 * showInfoDialog and showErrorDialog differ only in their decode calls.
 */
package app.helper2

import app.cache.mapping.AppProxy
import app.ad.net.SessionManager
import app.codec.ByteStringCodec
import app.core.di.AppComponentHolder.baseAppComponent
import app.web.bridge.RouteLauncher
import com.qq.e.R
import core.text.StringDecoder

/**
 * 拼接参数后打开页面
 */
object AppDialogs
{
    fun showInfoDialog() {
        // The pieces join in a fixed order: prefix, theme mode, separator, app name, separator,
        // channel. Because getThemeMode falls back to 1, a number always appears in that position.
        val url = (ByteStringCodec.decode(byteArrayOf(), 128)
            + getThemeMode() + ByteStringCodec.decode(byteArrayOf(), 221)
            + getAppName()
            + StringDecoder.decode(byteArrayOf(), 33)
            + AppProxy.channel)
        RouteLauncher.openPage(null, RouteLauncher.RouteRequest(url,
            StringDecoder.decode(byteArrayOf(), 37), StringDecoder.decode(byteArrayOf(), 97)))
    }

    fun showErrorDialog() {
        val url = (ByteStringCodec.decode(byteArrayOf(), 151) + getThemeMode()
            + StringDecoder.decode(byteArrayOf(), 45)
            + getAppName()

            + StringDecoder.decode(byteArrayOf(), 112)
            + AppProxy.channel)
        RouteLauncher.openPage(null, RouteLauncher.RouteRequest(url,
            StringDecoder.decode(byteArrayOf(), 1), StringDecoder.decode(byteArrayOf(), 158)))
    }

    /** 读取配置值，无法解析为整数时返回 1 */
    fun getThemeMode(): Int {
        // A stored value of "2" yields 2, while a non-numeric value such as "abc" makes
        // toIntOrNull return null, and the elvis turns that into 1.
        return SessionManager.getString(StringDecoder.decode(byteArrayOf(), 94)).toIntOrNull() ?: 1
    }

    fun getAppName(): String {
        return baseAppComponent.context.getString(R.string.app_name)
    }
}
