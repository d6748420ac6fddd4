/*
 * Runs the wrapped SuspendRunner's execute() whenever this object is invoked.
 */
package com.tz.gg.zz.popup.ui

import app.base.frame.arch.page.task.SuspendRunner

class PopupScenesFragmentOnFirstVisibleInlinedRunner1( private val runner: SuspendRunner ) {

    suspend operator fun invoke() {
        runner.execute()
    }
}
