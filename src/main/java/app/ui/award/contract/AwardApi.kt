/*
 * Declares nullable award lookup, request and reward-building calls, plus a suspending order check
 * that returns a Boolean.
 */
package app.ui.award.contract

import app.phrase.model.PhraseRecord

interface AwardApi {
    fun getAwardInfo(): PhraseRecord?
    fun requestAward(id: Int, key: String, value: String, ext: Float): PhraseRecord?
    fun buildRewards(id: Int, key: String, value: Int, ext: Float): List<String>?
    suspend fun checkAward(orderId: String, channelId: String): Boolean
}
