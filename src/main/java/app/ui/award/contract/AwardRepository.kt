/*
 * Declares get and set access to a PositionStamp config and a SyncWindow listener, plus a reset.
 */
package app.ui.award.contract

import app.timing.PositionStamp
import app.timing.SyncWindow

interface AwardRepository {
    fun setListener(listener: SyncWindow)
    fun getConfig(): PositionStamp
    fun setConfig(config: PositionStamp)
    fun getListener(): SyncWindow
    fun reset()
}
