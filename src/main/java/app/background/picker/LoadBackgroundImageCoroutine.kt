package app.background.picker

import java.util.Objects
import net.gandroidkuj.ujbctseasy.R
import com.bumptech.glide.Glide
import app.background.edit.BackgroundEditActivity

fun loadBackgroundImageCoroutine(activity: BackgroundEditActivity, path: String) {
    // The image request needs an attached activity.
    Objects.requireNonNull(
        activity,
        "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed)."
    )
    val request = Glide.with(activity).load(path)
    val imageView = activity.binding.imageView
    // The current picture stays visible while the new one loads.
    request.placeholder(imageView.drawable)
        .error(R.drawable.kq)
        .into(activity.binding.imageView)
}
