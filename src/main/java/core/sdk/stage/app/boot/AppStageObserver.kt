package core.sdk.stage.app.boot

import androidx.lifecycle.Observer

/** Hands each event to its [AppStage]. */
class AppStageObserver(private val stage: AppStage) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        stage.lastEvent = value
    }
}
