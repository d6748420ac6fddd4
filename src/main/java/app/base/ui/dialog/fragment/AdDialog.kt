package app.base.ui.dialog.fragment

import android.app.Dialog
import android.content.Context

/** The window of an ad dialog, in the theme its fragment gives. */
open class AdDialog(context: Context?, theme: Int) : Dialog(context!!, theme)
