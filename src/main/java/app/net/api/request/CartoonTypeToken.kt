package app.net.api.request

import app.core.data.net.settings.Settings
import app.net.api.request.model.CartoonResult
import app.net.api.response.BaseResponse
import com.google.gson.reflect.TypeToken

/** The type of the cartoon request's answer, for [client]'s parser. */
class CartoonTypeToken(client: Settings) : TypeToken<BaseResponse<CartoonResult>>()
