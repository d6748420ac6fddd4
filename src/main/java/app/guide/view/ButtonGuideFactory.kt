package app.guide.view

import android.view.LayoutInflater
import android.view.View
import app.account.session.setOnClickDebounced
import app.databinding.GuideBinding
import ui.sheet.model.SheetLayoutProvider

class ButtonGuideFactory(private val clickListener: View.OnClickListener?) : SheetLayoutProvider {

    override val maxHeight: Int
        get() = 48
    override val minHeight: Int
        get() = 90
    override val peekHeight: Int
        get() = -18

    override val layoutRes: Int
        get() = 4
    override fun createView(inflater: LayoutInflater): View {
        val binding = GuideBinding.inflate(inflater, null, false)
        binding.btnGo.setOnClickDebounced {
            clickListener?.onClick(it)
        }
        return binding.root
    }
}
