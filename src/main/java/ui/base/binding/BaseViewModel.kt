/*
 * View model base with two LiveData events, read by BaseBindingFragment to finish the activity or
 * close the dialog.
 */
package ui.base.binding

import app.ui.base2.BaseViewModel as AdSplashBaseViewModel
import androidx.lifecycle.MutableLiveData
import ui.state.EmptyState

abstract class BaseViewModel: AdSplashBaseViewModel() {

    val finishEvent = MutableLiveData<Boolean>()
    val stateEvent = MutableLiveData<EmptyState>()

}
