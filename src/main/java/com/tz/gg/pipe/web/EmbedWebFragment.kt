/*
 * Shows a routed web page under a toolbar. When the activity is created, the fragment injects its
 * route arguments, then sets the toolbar title and sends toolbar navigation to the host activity.
 * On first creation only, it builds another routed fragment with the URL and the extra script, and
 * adds that fragment to the container.
 */
package com.tz.gg.pipe.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.commit
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.base.app.ui.page.core.BaseFragment
import app.core.base.ui.page.view.FaceTypeBinding as PageFragment
import core.framework.ui.base.page.host.PageHostActivity
import com.feature.pipe.web.databinding.XCommonFaceTypeBinding
import com.util.text.codec.impl.StringCodec
import common.text.StringDecoder

@Route(path = "/pipe/sense/web/embed")
class EmbedWebFragment : BaseFragment() {

    @JvmField
    @Autowired(name = "title", required = false)
    var pageTitle: String? = ""

    /**
     * Unlike the title and script, this argument is not marked optional for the router.
     */
    @JvmField
    @Autowired(name = "webUrl")
    var webUrl: String? = ""

    @JvmField
    @Autowired(name = "extJs", required = false)
    var extJs: String? = ""

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewDataBinding {
        return XCommonFaceTypeBinding.inflate(inflater, parent, false)
    }

    override fun onNavigateUp() {
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // This must run before the title is read, or the toolbar would show the empty default.
        ARouter.getInstance().inject(this)

        (getBinding() as XCommonFaceTypeBinding).toolbar.title = pageTitle
        (getBinding() as XCommonFaceTypeBinding).toolbar.setNavigationOnClickListener {
            (activity as? PageHostActivity)?.finishPageSetup()
        }

        // After recreation, the child fragment manager restores the earlier child, so adding it
        // again would stack a second copy.
        if (savedInstanceState != null) return // the restored child web page stays
        // The routed web page is embedded as a child fragment inside the container
        val fragment = ARouter.getInstance()
            .build(StringCodec.decode(byteArrayOf(), 195))
            .withString(StringCodec.decode(byteArrayOf(), 158), webUrl)
            .withString(StringDecoder.decode(byteArrayOf(), 215), extJs)
            .navigation() as PageFragment

        // allowStateLoss lets the commit go ahead even if state was already saved, rather than
        // throwing.
        childFragmentManager.commit(allowStateLoss = true) {
            add(
                (getBinding() as XCommonFaceTypeBinding).container.id,
                fragment,
                StringDecoder.decode(byteArrayOf(), 158)
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
