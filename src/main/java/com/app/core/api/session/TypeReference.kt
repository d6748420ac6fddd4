package com.app.core.api.session

import app.core.data.net.settings.Settings
import app.net.api.response.BaseResponse
import com.app.core.api.session.model.ChangeAgeResult
import com.google.gson.reflect.TypeToken

/** The type of the age change request's answer, for [session]'s parser. */
class TypeReference(session: Settings) : TypeToken<BaseResponse<ChangeAgeResult>>()
