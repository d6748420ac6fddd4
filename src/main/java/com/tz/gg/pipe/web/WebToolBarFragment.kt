/*
 * Shows a toolbar-only page, routed by ARouter path, whose title comes from page arguments kept in
 * the shared StateHolder. createBinding inflates the layout through data binding. Later,
 * onActivityCreated reads the arguments, puts the title on the toolbar and makes the navigation
 * button finish the host activity.
 */
package com.tz.gg.pipe.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.alibaba.android.arouter.facade.annotation.Route
import core.data.common.web.databinding.WebToolbarBinding
import app.web.bridge.RouteLauncher.RouteRequest as WebPageArgs
import core.ui.base.kit.page.state.StateHolder
import core.ui.base.page.common.fragment.BaseBindingFragment
import lib.strings.StringDecoder
import net.app.shell.R

@Route(path = "/pipe/sense/webToolbar")
class WebToolBarFragment : BaseBindingFragment() {
    /**
     * Public Java field that stays empty when no arguments are found, because the early return
     * skips the assignment.
     */
    @JvmField
    var title: String = ""
    override fun createBinding(
        inflater: LayoutInflater,
        group: ViewGroup?
    ): ViewDataBinding {
        return DataBindingUtil.inflate<WebToolbarBinding>(
            inflater, R.layout.fragment_web_toolbar, group, false
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Page arguments are looked up in the page state by key; nothing to show without them
        val args = StateHolder.instance.get<Any>(StringDecoder.decode(byteArrayOf(), 53)) as WebPageArgs?
            ?: return
        title = args.title
        // The cast holds because createBinding inflates a WebToolbarBinding.
        val toolbar: Toolbar = (this.requireBinding() as WebToolbarBinding).toolbar
        toolbar.title = title
        (this.requireBinding() as WebToolbarBinding).toolbar.setNavigationOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                // If the fragment is no longer attached, activity is null and the click does
                // nothing.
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
