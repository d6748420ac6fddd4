package monitor.app.state.settings

/** Whether the app-state tracker runs. */
object TrackerSettings {
    var enabled = true
}
