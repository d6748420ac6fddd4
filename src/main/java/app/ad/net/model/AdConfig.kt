/*
 * Abstract ConfigMap subtype that adds no members of its own.
 */
package app.ad.net.model

abstract class AdConfig : ConfigMap() {
}
