/*
 * Holds a Boolean LiveData, filled by SyncDataContinuation with the debug-flag check.
 */
package app.console.fragment

import androidx.lifecycle.MutableLiveData
import app.ui.base2.BaseViewModel as AdSplashBaseViewModel

class ConsoleViewModel : AdSplashBaseViewModel() {
    val flagLiveData = MutableLiveData<Boolean>()
}
