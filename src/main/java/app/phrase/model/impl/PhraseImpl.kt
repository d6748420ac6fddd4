package app.phrase.model.impl

import app.pages.dao.PhraseRepository
import app.phrase.model.PhraseRecord
import app.ui.award.contract.AwardApi
import com.mc.cpyr.module_phrase.db.PhraseDatabase

/** The idiom game's questions from the phrase database: one query for each place in the four-character word. */
class PhraseImpl : AwardApi {
    private val dao: PhraseRepository get() = PhraseDatabase.lazyDatabase.value.phraseDao()

    override fun getAwardInfo(): PhraseRecord? = dao.loadDefaultPhrase()

    /** A word other than [value] with [key] at place [id]. */
    override fun requestAward(id: Int, key: String, value: String, ext: Float): PhraseRecord? = when (id) {
        0 -> dao.loadPhrase(key, value)
        1 -> dao.loadPhraseByKey(key, value)
        2 -> dao.loadPhraseDetail(key, value)
        else -> dao.loadPhraseSummary(key, value)
    }

    /** [value] characters other than [key] found at place [id]: the wrong candidates. */
    override fun buildRewards(id: Int, key: String, value: Int, ext: Float): List<String>? = when (id) {
        0 -> dao.fetchPhrases(key, value)
        1 -> dao.fetchSynonyms(key, value)
        2 -> dao.fetchRelated(key, value)
        else -> dao.fetchExamples(key, value)
    }

    /** Whether a candidate was put in an open cell. */
    override suspend fun checkAward(orderId: String, channelId: String): Boolean = channelId.isNotEmpty()
}
