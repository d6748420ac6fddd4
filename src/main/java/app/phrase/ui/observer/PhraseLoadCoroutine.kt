/*
 * Loads a snapshot through PhraseDataLoader on the IO dispatcher, then assigns it to selectionData
 * back in the caller's context.
 */
package app.phrase.ui.observer

import kotlinx.coroutines.Dispatchers
import app.phrase.data.repo.PhraseDataLoader
import kotlinx.coroutines.withContext

suspend fun phraseLoadCoroutine(viewModel: PhraseViewModel) {
    // 在 IO 线程从数据源加载数据并更新对应 LiveData
    val store = viewModel.state.phraseStore

    val savedState = (viewModel.selectionData)

    val repository = (viewModel.state)

    val snapshot = withContext(Dispatchers.IO) { PhraseDataLoader(repository).load() }
    savedState.value = snapshot
}
