/*
 * Gson model pairing a version string with a response payload of any type T.
 */
package app.chat.presenter

import com.google.gson.annotations.SerializedName

/**
 * 带版本号的响应数据结构
 */
class CachedResponse<T> {
    @SerializedName("version")
    private var version: String = ""

    /** 响应数据 */
    @SerializedName("res")
    var response: T? = null
        private set
}
