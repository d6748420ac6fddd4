/*
 * Click handler for BackgroundEditActivity that records an event and then opens
 * GalleryDialogFragment through the activity's fragment manager.
 */
package app.background.picker

import android.view.View
import app.background.edit.BackgroundEditActivity
import app.cache.mapping.EventDispatcher
import app.common.text.Dstr
import com.mc.cpyr.molule_change_background.view.dialog.GalleryDialogFragment
import oO00OO00.o0O00o.ooOo0Oo_2

internal class ShowGalleryLambda(
    private val activity: BackgroundEditActivity
) : (View) -> Unit {
    override fun invoke(v: View) {
        EventDispatcher.log(Dstr.decode(byteArrayOf(), 88))
        // Calling subscribe() with no arguments starts the showForResult stream but ignores
        // whatever it emits.
        GalleryDialogFragment.newInstance(ooOo0Oo_2.ooOooO0O(byteArrayOf(), 105))
            .showForResult(activity.supportFragmentManager, Dstr.decode(byteArrayOf(), 92))
            .subscribe()
    }
}
