/*
 * Reads the status ordinal and discards it, with no other effect.
 */
package app.main.ui.wallpaper

import com.vellafen.api.biz.ad.entity.ad.AdStatus

object AdStatusLambda : (AdStatus) -> Unit {
    override fun invoke(status: AdStatus) {
        status.ordinal
    }
}
