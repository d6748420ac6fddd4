package app.ad.net

import app.data.prefs.AppPrefsUtils
import common.text.StringDecoder
import kotlinx.coroutines.rx3.await

suspend fun OnlineConfigSync(entity: ApiResponse<*>) {
    SessionManager.createSession().log(StringDecoder.decode(byteArrayOf(), 235) + entity.status + ")")

    // Remember when the config was last requested, then persist the response status
    AppPrefsUtils.instance.saveTime(OnlinePersistence.RESP_AT_KEY, System.currentTimeMillis()).await()

    OnlinePersistence.setRespStatus(entity.status)
}
