// Stand-in for the ad SDK's container contract (not served): where the SDK puts the view of an ad it shows.
package ad.contract

import android.app.Activity
import android.view.View

interface AdViewContract {
    fun addADView(view: View?, positionID: String?)
    fun getActivity(): Activity?
}
