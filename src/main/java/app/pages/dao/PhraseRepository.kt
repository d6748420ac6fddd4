/*
 * Declares lookups that return one phrase record, or null, for a key and locale, and searches that
 * return a list of strings for a query, capped by a limit.
 */
package app.pages.dao

import app.phrase.model.PhraseRecord

interface PhraseRepository {

    fun loadPhrase(key: String, locale: String): PhraseRecord?

    fun fetchPhrases(query: String, limit: Int): List<String>

    fun loadPhraseByKey(key: String, locale: String): PhraseRecord?

    fun fetchSynonyms(query: String, limit: Int): List<String>

    fun loadPhraseDetail(key: String, locale: String): PhraseRecord?

    fun fetchRelated(query: String, limit: Int): List<String>

    fun loadPhraseSummary(key: String, locale: String): PhraseRecord?

    fun loadDefaultPhrase(): PhraseRecord?

    fun fetchExamples(query: String, limit: Int): List<String>
}
