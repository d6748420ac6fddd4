package com.app.core.api.session.model

/** The cloud's age change answer: the changed picture (Base64). */
class ChangeAgeResult {
    var url: String? = null
}
