/*
 * Generic Gson response holder; errno starts at -1 and data at null until deserialization fills
 * them.
 */
package app.chat.presenter

import com.google.gson.annotations.SerializedName

open class Result2<T> {
    @SerializedName("errno")
    private var errno: Int = -1

    @SerializedName("data")
    var data: T? = null
        private set
}
