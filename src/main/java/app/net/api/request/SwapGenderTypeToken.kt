package app.net.api.request

import app.core.data.net.settings.Settings
import app.net.api.request.model.HighlightHost
import app.net.api.response.BaseResponse
import com.google.gson.reflect.TypeToken

/** The type of the gender swap request's answer, for [client]'s parser. */
class SwapGenderTypeToken(client: Settings) : TypeToken<BaseResponse<HighlightHost>>()
