/*
 * Click handler that calls loadData on BgMainFragment's view model only when updateNoNetworkView
 * returns true; otherwise the click does nothing.
 */
package app.background.ui

import android.view.View
import com.app.camera.face.vm.ChangeBgMainViewModel as ChangeBgViewModel
import com.mc.cpyr.molule_change_background.view.fragment.BgMainFragment

class ViewClickAction(
    private val fragment: BgMainFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        if (fragment.updateNoNetworkView()) {
            (fragment.getViewModel() as ChangeBgViewModel).loadData()
        }
    }
}
