package app.base.ui.core.view.fragment

import androidx.databinding.ViewDataBinding
import app.frame.ui.base.fragment.binding.FrameViewHolder

/** The binding fragment base under the name its camera page uses. */
typealias BaseBindingFragment = FrameViewHolder<ViewDataBinding>
