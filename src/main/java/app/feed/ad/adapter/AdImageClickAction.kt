/*
 * One-argument click callback that looks up the holder's current adapter position and, only when
 * it is non-negative, reports the view, position and ad date.
 */
package app.feed.ad.adapter

import android.view.View
import app.camera.face.result.FaceParams
import kotlin.jvm.internal.Lambda

internal class AdImageClickAction(
    val adapter: CardItemAdapter,
    val holder: AdViewHolder,
    val ad: FaceParams
) : Lambda<Unit>(1), Function1<View, Unit> {

    override fun invoke(p1: View) {
        val position = adapter.getPosition(holder)
        if (position >= 0) {
            adapter.listener.onItemClick(p1, position, ad.date)
        }
    }
}
