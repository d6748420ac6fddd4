/*
 * Creates PhraseViewModel instances for a ViewModelProvider and throws IllegalArgumentException
 * for any other requested class.
 */
package app.phrase.ui.observer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import support.text.StringDecoder

class PhraseViewModelFactory : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(c: Class<T>): T {
        // isAssignableFrom also accepts a request for any supertype of PhraseViewModel.
        if (c.isAssignableFrom(PhraseViewModel::class.java)) {
            return PhraseViewModel() as T
        }

        throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), 52))
    }

}
