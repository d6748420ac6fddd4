package com.base.lib.text.limit

import com.sdk.core.common.AccessGuard
import core.base.app.common.runtime.application.baseAppComponent

/** The texts of the tab pages' gates ([AccessGuard]): what closed them, for the log and the error. */
object GuardTexts {
    fun blockedReason(): String = baseAppComponent.limitConfig().toString()

    fun quotaReason(): String = "${AccessGuard.openedToday()}/${baseAppComponent.limitConfig().dailyQuota}"

    fun cooldownReason(): String = "${AccessGuard.cooldownLeft()}"

    fun blockedMessage(): String = blockedReason()
}
