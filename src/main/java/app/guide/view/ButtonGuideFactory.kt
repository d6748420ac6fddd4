/*
 * Supplies a sheet layout with fixed height values and a layout id. Its view is inflated from
 * GuideBinding, and the go button passes debounced clicks on to the optional listener.
 */
package app.guide.view

import android.view.LayoutInflater
import android.view.View
import app.account.session.setOnClickDebounced
import app.databinding.GuideBinding
import ui.sheet.model.SheetLayoutProvider

class ButtonGuideFactory(private val clickListener: View.OnClickListener?) : SheetLayoutProvider {

    override fun getMaxHeight(): Int = 48
    override fun getMinHeight(): Int = 90
    override fun getPeekHeight(): Int = -18

    override fun getLayoutRes(): Int = 4
    override fun createView(inflater: LayoutInflater): View {
        val binding = GuideBinding.inflate(inflater, null, false)
        binding.btnGo.setOnClickDebounced {
            // With a null listener the click does nothing.
            clickListener?.onClick(it)
        }
        return binding.root
    }
}
