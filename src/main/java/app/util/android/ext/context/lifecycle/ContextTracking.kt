package app.util.android.ext.context.lifecycle

import android.content.Context
import androidx.fragment.app.FragmentActivity
import base.ui.fragment.ActivityProvider
import base.ui.fragment.Interactor

/** The scope a page runs in on this context (its activity). */
fun Context.track(): Interactor = ActivityProvider(this as FragmentActivity)
