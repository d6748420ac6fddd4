package app.background.picker

import java.util.Objects
import net.gandroidkuj.ujbctseasy.R
import oOO0O0.oo0O0oo0.ooO0o0Oo.o000O
import app.background.edit.BackgroundEditActivity

fun loadBackgroundImageCoroutine(handler: ImageLoadLambda, path: String) {
    val activity = handler.activity
    // The image request needs an attached activity.
    Objects.requireNonNull(
        activity,
        "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed)."
    )
    val request = o000O.oOOOo0Oo(activity).oOOo000O
        .o0oOoo0(activity).oOoOoOOo(path).o0oOoo0()
    val imageView = BackgroundEditActivity.bindingOf(handler.activity).imageView
    // The current picture stays visible while the new one loads.
    request.o0OO00o0(imageView.drawable)
        .oO00OO00(R.drawable.kq)
        .o0oOoooo(BackgroundEditActivity.bindingOf(handler.activity).imageView)
}
