/*
 * Checks that pickText returns, for grid index i, the i-th character of the record's word; for
 * "一二三四", index 2 gives "三".
 */
package app.phrase.data.repo

import app.phrase.model.PhraseRecord
import org.junit.Assert.assertEquals
import org.junit.Test

class PhraseRepositoryTest {

    @Test
    fun aGridCellHoldsTheCharacterOfTheWordAtItsPlace() {
        val record = PhraseRecord(1L, "一二三四", "yi er san si", "m", "e", "u", null)
        val repository = PhraseRepository()
        assertEquals(listOf("一", "二", "三", "四"), (0..3).map { repository.pickText(record, it) })
    }
}
