package app.background.picker

import java.util.Objects
import oOO0O0.oo0O0oo0.ooO0o0Oo.o000O
import app.background.edit.BackgroundEditActivity

fun loadImageUrlCoroutine(activity: BackgroundEditActivity) {
    // The image request needs an attached activity.
    Objects.requireNonNull(
        activity,
        "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed)."
    )
    val requestManager = o000O.oOOOo0Oo(activity).oOOo000O.o0oOoo0(activity)
    requestManager.oOoOoOOo(activity.imagePath).o0oOoooo(BackgroundEditActivity.bindingOf(activity).imageView)
}
