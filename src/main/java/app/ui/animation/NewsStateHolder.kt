/*
 * Shared LiveData of the current NewsState, with a guarded setter.
 */
package app.ui.animation

import androidx.lifecycle.MutableLiveData
import com.tz.gg.zz.lock.empty.NewsState

object NewsStateHolder {

    @JvmField
    var newsState = MutableLiveData<NewsState>()

    @JvmStatic
    fun updateState(state: NewsState) {
        // Only a null or EMPTY value can be replaced, so the first non-EMPTY state stays. Setting
        // value must happen on the main thread.
        if (newsState.value == null
            || newsState.value == NewsState.EMPTY) {
            newsState.value = state
        }
    }
}
