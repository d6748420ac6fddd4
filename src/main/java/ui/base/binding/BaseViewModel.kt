package ui.base.binding

import app.core.base.ui.page.vm.base.AdSplashBaseViewModel
import common.lifecycle.MutableLiveData
import ui.state.EmptyState

abstract class BaseViewModel: AdSplashBaseViewModel() {

    val finishEvent = MutableLiveData<Boolean>()
    val stateEvent = MutableLiveData<EmptyState>()

}
