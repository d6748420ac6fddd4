package com.app.core.background.ui.viewmodel

import app.ui.base2.BaseViewModel

/** The view model of the template viewer (`ModelShowFragment`). */
class FaceViewModel : BaseViewModel()
