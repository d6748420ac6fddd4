package app.splash

/** A splash screen that is told when its splash content ends. */
interface SplashCallback {
    fun onSplashEnd(clicked: Boolean)
}
