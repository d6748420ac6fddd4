/*
 * Builds a SyncRequest from the repository source's listener and config.
 */
package app.phrase.data.repo

import app.timing.SyncRequest

/**
 * 数据加载器：负责构建 SyncRequest
 */
class PhraseDataLoader(private val repository: PhraseRepository) {
    fun load(): SyncRequest = SyncRequest(repository.phraseSource.getListener(), repository.phraseSource.getConfig())
}
