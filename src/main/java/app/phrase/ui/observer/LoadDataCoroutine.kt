package app.phrase.ui.observer

import app.phrase.data.repo.PhraseDataFetcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Loads the phrase data on the IO dispatcher and publishes it to the view model's list data
suspend fun loadDataCoroutine(viewModel: PhraseViewModel) {
    val listData = viewModel.listData
    val repository = viewModel.state
    listData
        .setValue(withContext(Dispatchers.IO) {
            return@withContext PhraseDataFetcher(repository).fetch()
        })
}
