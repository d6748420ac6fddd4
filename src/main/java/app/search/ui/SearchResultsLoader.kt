/*
 * Loads hot search words on the IO dispatcher and publishes them to the view model's hotwords
 * state as a Success, or as an Error when fetching throws.
 */
package app.search.ui

import app.base.core.arch.common.model.SearchResource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import support.strings.StringDecoder

class SearchResultsLoader(
    val viewModel: SearchViewModel
) {
    suspend fun load() {
        val hotwords = try {
            withContext(Dispatchers.IO) {
                val data = viewModel.fetchHotwords()
                // At most 10 entries, returned in random order
                val list = if (data == null || data.isEmpty()) emptyList() else data.take(10)
                list.toMutableList().apply { shuffle() }
            }
        } catch (e: Exception) {
            null
        }
        // A null or empty fetch still yields a Success with an empty list, so only a thrown
        // exception reaches the error branch.
        if (hotwords != null) {
            viewModel.hotwords.value = SearchResource.Success(hotwords.toList())
        } else {
            // Only report the error if no successful result is already shown
            if (viewModel.hotwords.value?.isSuccess() != true) {
                viewModel.hotwords.value = SearchResource.Error(StringDecoder.decode(byteArrayOf(), 198), ArrayList<SearchItem>())
            }
        }
    }
}
