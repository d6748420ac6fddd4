package app.ad.net

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object JsonUtils {
    private val gson = Gson()

    fun <T> fromJson(json: String?, cls: Class<T>): T? = runCatching { gson.fromJson(json, cls) }.getOrNull()

    fun toJson(value: Any?): String = gson.toJson(value)

    fun gson(): Gson = gson

    /** The list of [cls] items that [json] holds, or null when it holds none. */
    fun <T> fromJsonList(json: String?, cls: Class<T>): List<T>? =
        runCatching { gson.fromJson<List<T>>(json, TypeToken.getParameterized(List::class.java, cls).type) }.getOrNull()
}
