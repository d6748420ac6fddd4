package app.chat.presenter

import app.sdk.core.api.model.value.Kind

class NamedValue(
    @JvmField val name: String,
    @JvmField val type: Kind,
    @JvmField val value: String
)
