package lib.scene.app.popup.ad.scenes

import android.view.View
import app.push.receiver.Action

/** The popup's skip button: hands the tap to the popup ([Action.perform]), which leaves the flow early. */
class SkipClickListener(private val action: Action) : View.OnClickListener {
    override fun onClick(v: View) {
        action.perform()
    }
}
