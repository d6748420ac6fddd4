package app.console.fragment

import androidx.lifecycle.MutableLiveData
import app.common.base.core.ui.viewmodel.splash.AdSplashBaseViewModel

class ConsoleViewModel : AdSplashBaseViewModel() {
    val flagLiveData = MutableLiveData<Boolean>()
}
