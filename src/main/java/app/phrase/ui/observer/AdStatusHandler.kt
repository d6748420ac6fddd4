/*
 * Handles ad status callbacks by ordinal: 3 reports state, 7 shows a toast using the owner's
 * fragment as context, and other values do nothing.
 */
package app.phrase.ui.observer

import app.ui.flyanim.SourceManager
import app.ui.flyanim.ToastHelper
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import net.gandroidkuj.ujbctseasy.R

class AdStatusHandler(private val owner: AdTriggerObserver) : Function1<AdStatus, Unit> {
        override fun invoke(interStatus: AdStatus) {
            val context = owner.fragment
            // The branches depend on the declaration order of AdStatus, so reordering its
            // constants changes which case fires.
            when (interStatus.ordinal) {
                3 -> {
                    SourceManager.reportState()
                }

                7 -> {
                    ToastHelper.show(context.getString(R.string.s14))
                }

                else -> {
                }
            }
        }
    }
