/*
 * Stateless listener that saves each toggle's checked state into FeatureFlags under
 * Constants.keyEnabled, overwriting the previous value.
 */
package app.console.fragment

import android.widget.CompoundButton
import base.data.source.FeatureFlags
import app.refresh.Constants

object SwitchCheckListener : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        FeatureFlags.putBoolean(Constants.keyEnabled, isChecked)
    }
}
