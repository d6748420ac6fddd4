// Stands in for the app's account store (sign-in is not rebuilt): the signed-in account's tokens, which the
// message feed's requests carry; with no sign-in there are none (an empty token, no refresh token).
package app.chat.core.data.store

object AccountStore {
    private var authToken: String = ""
    private var refreshToken: String? = null

    @JvmStatic
    fun getAuthToken(): String = authToken

    @JvmStatic
    fun getRefreshToken(): String? = refreshToken
}
