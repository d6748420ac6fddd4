package app.cache.store

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/** The app-wide view model that `AppStartup` holds. */
class AppViewModel(application: Application) : AndroidViewModel(application)
