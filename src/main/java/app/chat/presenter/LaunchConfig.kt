/*
 * Carries a context, name, settings and enabled flag; activity returns that same context.
 */
package app.chat.presenter

import android.content.Context
import app.ad.sdk.core.net.model.BindingConfig as AppConfig

class LaunchConfig(
    val context: Context,
    val name: String,
    val settings: AppConfig,
    val enabled: Boolean,
) {
    val activity: Context get() = context
}
