/*
 * Holds one phrase entry's text fields; only the note may be null.
 */
package app.phrase.model

data class PhraseRecord(
    val recordId: Long,
    val word: String,
    val pinyin: String,
    val meaning: String,
    val example: String,
    val usage: String,
    val note: String?
)
