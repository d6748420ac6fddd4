package com.tz.gg.pipe.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import com.alibaba.android.arouter.facade.annotation.Route
import core.data.common.web.databinding.WebToolbarBinding
import core.data.common.web.interrupt.args.WebPageArgs
import core.tracking.lifecycle.view.scope.owner.ViewTracker
import core.ui.base.page.common.bus.RxBus
import core.ui.base.page.common.fragment.BaseBindingFragment
import lib.strings.StringDecoder
import net.app.shell.R

@Route(path = "/pipe/sense/webToolbar")
class WebToolBarFragment : BaseBindingFragment() {
    @JvmField
    var title: String = ""
    override fun createBinding(
        inflater: LayoutInflater,
        group: ViewGroup?
    ): ViewDataBinding {
        return ViewDataBinding.inflateInternal<WebToolbarBinding>(
            inflater, R.layout.fragment_web_toolbar, group, false, null
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (RxBus.instance == null) {
            RxBus.instance = RxBus(null)
        }
        val bus = RxBus.instance!!
        // Page arguments are looked up on the bus by key; nothing to show without them
        val args = ViewTracker.find(bus, StringDecoder.decode(byteArrayOf(), 53)) as WebPageArgs?
            ?: return
        title = args.title
        val toolbar: Toolbar = (this.requireBinding() as WebToolbarBinding).toolbar
        toolbar.title = title
        (this.requireBinding() as WebToolbarBinding).toolbar.setNavigationOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                this@WebToolBarFragment.activity?.finish()
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPageHidden() {
    }
}
