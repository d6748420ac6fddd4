package app.ui.award

import com.mc.cpyr.lib_common.dialog.GameAwardType

/**
 * Receives the result of an award.
 */
interface AwardCallback {
   fun onAward(money: Float, hitCount: Int, awardTypeX: GameAwardType)
}
