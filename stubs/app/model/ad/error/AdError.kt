// Stand-in for the vimedia mediation SDK's error of a failed load (not served): its code, message, sub-code and extra.
package app.model.ad.error

class AdError(val code: String?, val message: String?, val subCode: String? = null, val extra: String? = null) {
    fun errorInfo(): String = "$code: $message"
}
