/*
 * Suspends until the given step's execute call finishes, adding no logic of its own.
 */
package com.tz.scenes.impl.ui.popup.ui

import common.task.runner.core.api.step.Step

suspend fun runFirstVisibleStep(step: Step) {
    step.execute()
}
