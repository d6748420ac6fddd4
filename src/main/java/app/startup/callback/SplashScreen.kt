package app.startup.callback

import app.base.core.kit.common.viewmodel.splash.AdSplashBaseViewModel

class SplashScreen : AdSplashBaseViewModel()
