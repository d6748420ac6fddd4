package app.ad.net

import app.data.prefs.AppPrefsUtils
import common.text.StringDecoder
import oo0OO00o.ooO0o0Oo.ooO0o0Oo.o0oOoo0.oo0OO00o

suspend fun OnlineConfigSync(entity: entity<*>) {
    SessionManager.logger.log(StringDecoder.decode(byteArrayOf(), 235) + entity.status + ")")

    // Remember when the config was last requested, then persist the response status
    oo0OO00o(AppPrefsUtils.instance.saveTime(OnlinePersistence.configTimeKey, System.currentTimeMillis()))

    OnlinePersistence.saveRespStatus(entity.status)
}
