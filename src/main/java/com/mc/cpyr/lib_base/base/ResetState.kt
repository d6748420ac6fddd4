package com.mc.cpyr.lib_base.base

import app.ui.base2.UiEvent

/** The view state that starts a page's list over (the magic camera home clears its tab pages on it). */
object ResetState : UiEvent()
