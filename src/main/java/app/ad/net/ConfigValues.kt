package app.ad.net

import app.common.text.StringCipher

/**
 * 统一的配置值提供类
 * 封装SessionManager的值获取
 */
object ConfigValues {

    /**
     * 获取字符串配置值
     * @param key 配置键名
     * @return 配置值，不存在时返回空字符串
     */
    fun getString(key: String): String {
        return SessionManager.values?.get(key) ?: ""
    }

    /**
     * 获取浮点数配置值
     * @param default 默认值
     * @return 配置值，无法解析时返回默认值
     */
    fun getFloat(default:Float = 1f): Float{
        return getString(StringCipher.decode(byteArrayOf(), 154)).toFloatOrNull()?:default
    }

}
