package app.kots

/** A screen that shows a loading state while an ad dialog over it loads its ad. */
interface DialogHost {
    fun setLoading(loading: Boolean)
}
