package app.image.model

import com.google.gson.annotations.SerializedName

/** The config server's answer: its code and the data asked for. */
class ApiResponse<T>(
    @SerializedName("code") val code: Int,
    @SerializedName("data") val data: T,
)
