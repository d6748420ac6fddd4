package app.ad.net

import com.google.gson.Gson

object JsonUtils {
    private val gson = Gson()

    fun <T> fromJson(json: String?, cls: Class<T>): T? = runCatching { gson.fromJson(json, cls) }.getOrNull()

    fun toJson(value: Any?): String = gson.toJson(value)
}
