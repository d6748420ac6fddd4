/*
 * A FeatureGate whose four checks all return false for any flag, so every feature reads as off.
 */
package app.bootstrap.impl

import app.component.FeatureGate

class DisabledFeatureSet : FeatureGate {
    override fun isEnabled(flag: Int): Boolean = false

    override fun isBlocked(flag: Int): Boolean = false

    override fun isAllowed(flag: Int): Boolean = false

    override fun isSupported(flag: Int): Boolean = false
}
