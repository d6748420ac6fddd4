package app.kots

/** A screen that shows a loading state while an ad dialog over it loads its ad. */
interface DialogHost {
    fun setLoading(loading: Boolean) = setEnabled(loading)

    /** The loading state under the name the hot splash (`app.splash.SplashActivity`) gives it. */
    fun setEnabled(value: Boolean) {}

    fun isEnabled(): Boolean = true
}
