/*
 * Closes the background editor whenever an activity result reports anything other than success;
 * successful results leave it open.
 */
package app.background.picker

import android.app.Activity.RESULT_OK
import app.background.edit.BackgroundEditActivity

class ActivityResultFinisher(
    private val activity: BackgroundEditActivity
) : (Int) -> Unit {
    override fun invoke(resultCode: Int) {
        if (resultCode != RESULT_OK) {
            activity.finish()
        }
    }
}
