package sdk.widget.tracker.impl.activity.helper

import android.app.Activity
import android.view.View

/** Runs a screen's tasks once its window is laid out. */
class ViewTracker private constructor(private val view: View) {

    fun runWhenReady(task: Runnable) {
        view.post(task)
    }

    companion object {
        @JvmStatic
        fun forActivity(activity: Activity): ViewTracker = ViewTracker(activity.window.decorView)
    }
}
