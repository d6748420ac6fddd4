/*
 * Handles taps on the close view by reporting CLOSE to the fragment's status callback and then
 * closing its host activity.
 */
package ad.close.fragment

import android.view.View
import com.vellafen.api.biz.ad.entity.ad.AdStatus

internal class CloseClickListener(private val fragment: AdCloseFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        //回调关闭状态，并关闭承载页面
        fragment.statusCallback.accept(AdStatus.CLOSE)
        AdCloseFragment.closeHostActivity(fragment)
    }


}
