/*
 * Keeps a lazily created shared registry; each instance lazily references BadgeViewFactory on
 * first access.
 */
package app.badge.registry

import app.util.text.base.StringCipher

class BadgeRegistry {

    companion object {

        val registryLazy = lazy { BadgeRegistry() }

        init {
            StringCipher.decode(byteArrayOf(), 255)
        }
    }

    val lazyHolder = lazy { BadgeViewFactory }

}
