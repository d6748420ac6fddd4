package app.console.fragment

import android.widget.CompoundButton
import app.common.base.core.config.prefs.FeatureFlags
import app.refresh.Constants

object SwitchCheckListener : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        FeatureFlags.shared.putBoolean(Constants.keyEnabled, isChecked)
    }
}
