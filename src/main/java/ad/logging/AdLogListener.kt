/*
 * Turns ad-manager callbacks into log entries: each handled callback sends one decoded tag and a
 * message to AdSplashSdkModule.log. Every message embeds describe(param), which joins the ad's
 * position name, type, strategy name, platform name, id and ecpm. o000O picks its message by
 * whether the result is SUCCESS, and oOOOo0Oo adds a status label and, for load failures, the load
 * error's fields. o0oOooOO logs nothing. A shared instance is built lazily on first access of
 * instanceHolder.
 */
package ad.logging

import com.vimedia.ad.common.ADDefine
import com.vimedia.ad.common.ADManager
import com.vimedia.ad.common.ADParam
import util.strings.StringDecoder
import ad.splash.loader.SplashAdConfig as AdSplashSdkModule
import app.model.ad.error.AdError
import app.text.cipher.bytes.impl.TextCipher
import app.text.reader.bytes.ByteArrayTextReaderC
import previewThread.common.util.delegate.CoroutineUtils

/**
 * 广告详细日志监听
 */
class AdLogListener : ADManager.ooO0o0Oo {

    /**
     * instanceHolder gives callers one shared listener held in the Lazy from CoroutineUtils.lazy,
     * instead of each building its own.
     */
    companion object {
        @JvmField
        val instanceHolder: Lazy<AdLogListener> = CoroutineUtils.lazy { AdLogListener() }

        init {
            TextCipher.decode(byteArrayOf(), 129)
        }
    }

    /**
     * Any result other than SUCCESS takes the failure branch. If error is null there,
     * error?.errorInfo() yields null and the string concatenation writes the text "null".
     */
    override fun o000O(param: ADParam, result: ADDefine.ADResult, error: AdError?) {
        if (result != ADDefine.ADResult.SUCCESS) {
            AdSplashSdkModule.log(
                TextCipher.decode(byteArrayOf(), 135),
                StringDecoder.decode(byteArrayOf(), 126) + describe(param) +
                        TextCipher.decode(byteArrayOf(), 101) + error?.errorInfo()
            )
        } else {
            AdSplashSdkModule.log(
                TextCipher.decode(byteArrayOf(), 230),
                StringDecoder.decode(byteArrayOf(), 89) + describe(param)
            )
        }
    }

    /**
     * Ignores param and logs nothing for this callback.
     */
    override fun o0oOooOO(param: ADParam) {
    }

    /**
     * Logs a single line made of a decoded prefix followed by describe(param).
     */
    override fun ooO0o0Oo(param: ADParam) {
        AdSplashSdkModule.log(
            TextCipher.decode(byteArrayOf(), 96),
            StringDecoder.decode(byteArrayOf(), 221) + describe(param)
        )
    }

    /**
     * Builds the message as: prefix, describe(param), space, status label, the raw code in
     * brackets, space, then the failure details.
     */
    override fun oOOOo0Oo(param: ADParam, adItemStaus: Int) {
        AdSplashSdkModule.log(
            TextCipher.decode(byteArrayOf(), 178),
            StringBuilder().apply {
                append(StringDecoder.decode(byteArrayOf(), 92)).append(describe(param)).append(' ')
                // A code matching none of the listed ADParam constants maps to an empty label, so
                // only the bracketed number is shown, e.g. "[code]".
                val status: String = when (adItemStaus) {
                    ADParam.ADItemStaus_Loading -> StringDecoder.decode(byteArrayOf(), 20)
                    ADParam.ADItemStaus_LoadFail -> TextCipher.decode(byteArrayOf(), 87)
                    ADParam.ADItemStaus_LoadSuccess -> StringDecoder.decode(byteArrayOf(), 184)
                    ADParam.ADItemStaus_LoadUnknow -> StringDecoder.decode(byteArrayOf(), 131)
                    ADParam.ADItemStaus_Opening -> TextCipher.decode(byteArrayOf(), 73)
                    ADParam.ADItemStaus_Opened -> StringDecoder.decode(byteArrayOf(), 28)
                    ADParam.ADItemStaus_Closing -> StringDecoder.decode(byteArrayOf(), 13)
                    ADParam.ADItemStaus_Closed -> StringDecoder.decode(byteArrayOf(), 214)
                    else -> ""
                }
                append(status + "[" + adItemStaus + "]").append(' ')
                // details stays empty unless the status is LoadFail and param.loadError is
                // non-null, so other messages end with the trailing space appended above.
                var details = ""
                if (adItemStaus == ADParam.ADItemStaus_LoadFail) {
                    val loadError = param.loadError
                    if (loadError != null) {
                        val errorBuilder = StringBuilder()
                        errorBuilder.append(StringDecoder.decode(byteArrayOf(), 149))
                        // Each of code, message and subCode is added only when it is neither null
                        // nor empty, wrapped in decoded text before and after. extra gets text
                        // only before it, since it is the last field.
                        if (!loadError.code.isNullOrEmpty()) {
                            errorBuilder.append(StringDecoder.decode(byteArrayOf(), 143))
                            errorBuilder.append(loadError.code)
                            errorBuilder.append(TextCipher.decode(byteArrayOf(), 50))
                        }
                        if (!loadError.message.isNullOrEmpty()) {
                            errorBuilder.append(StringDecoder.decode(byteArrayOf(), 218))
                            errorBuilder.append(loadError.message)
                            errorBuilder.append(TextCipher.decode(byteArrayOf(), 16))
                        }
                        if (!loadError.subCode.isNullOrEmpty()) {
                            errorBuilder.append(StringDecoder.decode(byteArrayOf(), 49))
                            errorBuilder.append(loadError.subCode)
                            errorBuilder.append(StringDecoder.decode(byteArrayOf(), 45))
                        }
                        if (!loadError.extra.isNullOrEmpty()) {
                            errorBuilder.append(TextCipher.decode(byteArrayOf(), 159))
                            errorBuilder.append(loadError.extra)
                        }
                        // details becomes whatever ByteArrayTextReaderC.finish returns for the
                        // collected error text.
                        details = ByteArrayTextReaderC.finish(byteArrayOf(), 165, errorBuilder)
                    }
                }
                append(details)
            }.toString()
        )
    }

    /**
     * Accepts null and returns a fixed decoded text in that case. Otherwise the fields always
     * appear in the same order, with ecpm last and no separator after it.
     */
    fun describe(param: ADParam?): String {
        return if (param == null) {
            TextCipher.decode(byteArrayOf(), 106)
        } else {
            (TextCipher.decode(byteArrayOf(), 84) + param.positionName + TextCipher.decode(byteArrayOf(), 86) +
                    param.type + TextCipher.decode(byteArrayOf(), 111) + param.strategyName + StringDecoder.decode(byteArrayOf(), 8) +
                    param.platformName + TextCipher.decode(byteArrayOf(), 194) + param.id + StringDecoder.decode(byteArrayOf(), 106) +
                    param.ecpm)
        }
    }
}
