package app.phrase.model.impl

import app.timing.PositionStamp
import app.timing.SyncWindow
import app.ui.award.contract.AwardRepository

/** The idiom game's counters: today's answers ([SyncWindow]) and the position in the round ([PositionStamp]). */
class PhraseStorage : AwardRepository {
    private var window = SyncWindow()
    private var stamp = PositionStamp()

    override fun setListener(listener: SyncWindow) {
        window = listener
    }

    override fun getConfig(): PositionStamp = stamp

    override fun setConfig(config: PositionStamp) {
        stamp = config
    }

    override fun getListener(): SyncWindow = window

    override fun reset() {
        window = SyncWindow()
        stamp = PositionStamp()
    }
}
