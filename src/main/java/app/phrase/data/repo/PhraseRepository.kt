/*
 * Holds the lazily created award store and source that the fetcher and loader share. It also
 * provides pickText, which reads one character of a record's word by index.
 */
package app.phrase.data.repo

import app.phrase.model.PhraseRecord
import app.phrase.model.impl.PhraseImpl
import app.phrase.model.impl.PhraseStorage
import app.ui.award.contract.AwardApi
import app.ui.award.contract.AwardRepository
import app.util.text.codec.TextDecoder

/**
 * 仓库：持有数据源
 */
class PhraseRepository {
    /**
     * Created on first access and then reused for the life of this repository instance.
     */
    val phraseStore: AwardApi by lazy {
        PhraseImpl()
    }

    val phraseSource: AwardRepository by lazy {
        PhraseStorage()
    }

    companion object {
        const val defaultIndex = 0

        init {
            // 类加载时解码一次，结果未保留
            TextDecoder.decode(byteArrayOf(), 108)
        }
    }

    /** The [row]-th character of the record's word: one cell of the grid. */
    fun pickText(record: PhraseRecord, row: Int): String = record.word[row].toString()
}
