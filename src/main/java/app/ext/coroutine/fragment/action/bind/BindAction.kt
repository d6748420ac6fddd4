package app.ext.coroutine.fragment.action.bind

import androidx.fragment.app.Fragment
import app.base.frame.arch.page.task.SuspendRunner
import kotlin.coroutines.Continuation

/** Adds one of the fragment's steps to [runner]. */
fun Fragment.bindAction(runner: SuspendRunner, step: (Continuation<Boolean>) -> Unit) {
    runner.addStep(step)
}
