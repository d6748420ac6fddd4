package base.ui.fragment

import android.content.Context

/** The scope a page runs in (its host), as the page's view model is handed it. */
interface Interactor {
    val context: Context?
}
