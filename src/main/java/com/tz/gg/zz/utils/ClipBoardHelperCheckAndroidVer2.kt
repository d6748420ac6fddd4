/*
 * An empty callback: invoking it does nothing and returns Unit.
 */
package com.tz.gg.zz.utils

object ClipBoardHelperCheckAndroidVer2 : Function0<Unit> {
    override fun invoke() {
    }
}
