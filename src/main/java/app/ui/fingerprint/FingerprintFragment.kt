package app.ui.fingerprint

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import app.media.model.BiConsumer
import app.common.ui.base.page.binding.FrameViewHolder
import app.feature.ad.scene.binding.layout.FingerprintBinding
import app.push.receiver.AdSplashViewModel
import app.ui.recycler.ImageTextAdapter
import app.cache.dao.ShelfItem
import app.onboarding.tips.OnboardingPages
import app.list.adapter.MultiItemAdapter
import com.tz.gg.zz.utils.FingerHelper
import net.gandroidkuj.ujbctseasy.R
import support.lifecycle.ViewModelProvider
import support.text.StringDecoder

class FingerprintFragment : FrameViewHolder() {

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 12)
        }
    }

    val viewModel by lazy {
        ViewModelProvider(requireActivity())[AdSplashViewModel::class.java]
    }

    val adapter by lazy {
        MultiItemAdapter().apply {
            register(ShelfItem::class, ImageTextAdapter())
        }
    }

    var fingerView: View? = null
    var dismissCallback: BiConsumer<Fragment, Boolean>? = null

    val fingerHelperLazy = lazy {
        FingerHelper(
        StringDecoder.decode(byteArrayOf(), 223), StringDecoder.decode(byteArrayOf(), 92), true, this
    )
    }

    override fun initData() {}

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return DataBindingUtil.inflate<FingerprintBinding>(inflater, R.layout.wka, container, false)
    }

    override fun initView() {
        val request = viewModel.adRequest
        if (request is OnboardingPages) {
            (binding as FingerprintBinding).titleView.text = viewModel.adRequest.uiConfig().title
            (binding as FingerprintBinding).contentView.text = viewModel.adRequest.uiConfig().content
            (binding as FingerprintBinding).confirmButton.text = viewModel.adRequest.uiConfig().buttonText

            // show the finger guide now if the button is already laid out, else after its next layout
            val confirmButton: View = (binding as FingerprintBinding).confirmButton
            if (confirmButton.isLaidOut && !confirmButton.isLayoutRequested) {
                if (isVisible) {
                    val helper = fingerHelperLazy.value
                    val fingerIcon = (binding as FingerprintBinding).fingerContainer
                    fingerView = helper.showFinger(
                        fingerIcon, (binding as FingerprintBinding).confirmButton, size = 130.0f
                    )
                }
            } else {
                confirmButton.addOnLayoutChangeListener(FingerprintLayoutListener(this))
            }

            request.items()?.let { list ->
                if ((binding as FingerprintBinding).recyclerView.adapter == null) {
                    (binding as FingerprintBinding).recyclerView.adapter = adapter
                }
                adapter.setItems(if (list.size >= 4) list.subList(0, 4) else list)
                adapter.notifyDataSetChanged()
            }
        } else {
            dismissCallback ?.accept(this, false)
            dismissCallback = null
        }

        (binding as FingerprintBinding).recyclerView.layoutManager = GridLayoutManager(requireContext(), 4)
        (binding as FingerprintBinding).confirmButton.setOnClickListener(ConfirmClickListener(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        fingerHelperLazy.value.hideFinger(fingerView)
    }
}
