/*
 * Registers the request's window with phraseSource, then publishes the request to selectionData.
 */
package app.phrase.ui.observer

import app.timing.SyncRequest

suspend fun phraseEntryCoroutine(viewModel: PhraseViewModel, entry: SyncRequest) {
    val window = entry.window
    viewModel.state.phraseSource.setListener(window)
    viewModel.selectionData.value = entry
}
