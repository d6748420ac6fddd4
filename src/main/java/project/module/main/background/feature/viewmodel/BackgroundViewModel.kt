package project.module.main.background.feature.viewmodel

import androidx.lifecycle.MutableLiveData
import app.ui.base2.BaseViewModel

/** The change-background page's shared state: the picture chosen from the template thumbnails (its url). */
class BackgroundViewModel : BaseViewModel() {
    val settingsStore = MutableLiveData<String>()
}
