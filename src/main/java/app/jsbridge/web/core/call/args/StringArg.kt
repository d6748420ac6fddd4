package app.jsbridge.web.core.call.args

import org.json.JSONObject

/** A string argument of a script call, written as a script string literal. */
class StringArg(val value: String) {
    override fun toString(): String = JSONObject.quote(value)
}
