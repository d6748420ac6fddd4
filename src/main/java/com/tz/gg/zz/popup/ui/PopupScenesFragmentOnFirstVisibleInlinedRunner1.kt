package com.tz.gg.zz.popup.ui

import app.task.core.exec.flow.runner.SuspendRunner

class PopupScenesFragmentOnFirstVisibleInlinedRunner1( private val runner: SuspendRunner ) {

    suspend operator fun invoke() {
        runner.run()
    }
}
