package app.badge.registry

import app.util.text.base.StringCipher

class BadgeRegistry {

    companion object {

        private val registryLazy = lazy { BadgeRegistry() }

        init {
            StringCipher.decode(byteArrayOf(), 255)
        }
    }

    private val lazyHolder = lazy { BadgeViewFactory.instance }

}
