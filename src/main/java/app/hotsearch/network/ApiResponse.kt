/*
 * Generic Gson envelope for API replies: a success code plus a typed result.
 */
package app.hotsearch.network

import com.google.gson.annotations.SerializedName

class ApiResponse<T> {
    @SerializedName("success")
    private val success: Int = 0

    @SerializedName("result")
    var result: T? = null
}
