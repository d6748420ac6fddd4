/*
 * On each click, logs an event and then navigates from the fragment's context using two decoded
 * strings.
 */
package app.ui.pagelist

import android.view.View
import app.cache.mapping.EventDispatcher
import app.account.session.RouteNavigator
import app.common.text.codec.impl.PopupConfig
import com.mc.cpyr.module_magic_camera.view.fragment.MagicCameraFragment
import support.strings.StringDecoder

/**
 * 点击后上报事件并跳转页面的监听器
 */
class ToolbarClickListener(private val fragment: MagicCameraFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        EventDispatcher.log(PopupConfig.decode(byteArrayOf(), 109))
        // requireContext throws if the fragment is no longer attached when the click arrives.
        val context = fragment.requireContext()
        RouteNavigator.navigate(
            context,
            PopupConfig.decode(byteArrayOf(), 247),
            StringDecoder.decode(byteArrayOf(), 82)
        )
    }
}
