package app.phrase.ui.observer

import app.coroutines.core.ScopeFactory
import app.phrase.data.repo.PhraseDataLoader
import runtime.coroutines.CoroutineUtils

suspend fun phraseLoadCoroutine(viewModel: PhraseViewModel) {
    // 在 IO 线程从数据源加载数据并更新对应 LiveData
    val store = viewModel.state.phraseSource.phraseStore

    val savedState = (viewModel.selectionData)

    val repository = (viewModel.state)

    val snapshot = CoroutineUtils.withContext(
        ScopeFactory.io,
        PhraseDataLoader(source = repository)
    )
    savedState.value = snapshot
}
