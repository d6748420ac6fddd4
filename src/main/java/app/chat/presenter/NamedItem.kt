package app.chat.presenter

import app.common.model.Payload

class NamedItem(val name: String, val payload: Payload)
