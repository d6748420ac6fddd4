/*
 * Reads the app proxy's enabled flag anew on each access.
 */
package com.core.app.base

import app.cache.mapping.AppProxy

object ProxySwitch {
    val enabled: Boolean get() = AppProxy.enabled
}
