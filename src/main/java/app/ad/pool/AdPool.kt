package app.ad.pool

/** The pool of loaded ads. */
class AdPool private constructor() {
    companion object {
        private val pool by lazy { AdPool() }

        @JvmStatic
        fun getInstance(): AdPool = pool
    }
}
