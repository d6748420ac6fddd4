package core.base.app.common.runtime.application

import app.core.di.AppComponentHolder

// The app's base component, set by the app base when the Application attaches.
val baseAppComponent: AppComponentHolder.BaseAppComponent
    get() = AppComponentHolder.baseAppComponent
