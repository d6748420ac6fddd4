/*
 * Loads the activity's sourceUrl into its main image view through Glide, with no placeholder or
 * error image.
 */
package app.background.picker

import java.util.Objects
import com.bumptech.glide.Glide
import app.background.edit.BackgroundEditActivity

fun loadImageUrlCoroutine(activity: BackgroundEditActivity) {
    // The image request needs an attached activity.
    Objects.requireNonNull(
        activity,
        "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed)."
    )
    val requestManager = Glide.with(activity)
    // Glide.with(activity) ties the request to the activity's lifecycle, so the load is dropped if
    // the activity is destroyed first.
    requestManager.load(activity.sourceUrl).into(activity.binding.imageView)
}
