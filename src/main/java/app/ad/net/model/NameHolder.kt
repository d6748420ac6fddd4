/*
 * Exposes the wrapped BindingConfig's appId, with empty text when it is null.
 */
package app.ad.net.model

import app.ad.sdk.core.net.model.BindingConfig

class NameHolder(val delegate: BindingConfig) {

    fun nameOrEmpty(): String {
        return delegate.appId ?: ""
    }
}
