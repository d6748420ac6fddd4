package app.startup.callback

import app.ui.base2.BaseViewModel as AdSplashBaseViewModel

/**
 * Adds nothing to the base view model it extends.
 */
class SplashScreen : AdSplashBaseViewModel()
