/*
 * Declares four boolean checks on an integer feature id, returned by AppComponent.getRouter.
 */
package app.component

interface FeatureGate {
    fun isBlocked(featureId: Int): Boolean
    fun isAllowed(featureId: Int): Boolean
    fun isEnabled(featureId: Int): Boolean
    fun isSupported(featureId: Int): Boolean
}
