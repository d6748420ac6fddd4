package app.chat.presenter

import android.content.Context
import app.chat.core.data.net.model.AppConfig

class LaunchConfig(
    val context: Context,
    val name: String,
    val settings: AppConfig,
    val enabled: Boolean,
) {
    val activity: Context get() = context
}
