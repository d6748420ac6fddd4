/*
 * Logs an event on click and, if the fragment still has an activity, resolves an H5Play through
 * Navigator and asks whether it can play.
 */
package app.ui.pagelist

import android.view.View
import app.cache.mapping.EventDispatcher
import app.common.text.ByteStringCodec
import app.util.Navigator
import com.mc.cpyr.module_magic_camera.view.fragment.MagicCameraFragment
import com.tz.gg.pipe.h5.H5Play
import support.text.StringDecoder

class H5PlayClickListener(private val fragment: MagicCameraFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        EventDispatcher.log(StringDecoder.decode(byteArrayOf(), 203))
        // The event is logged even when detached; only the navigation is skipped.
        fragment.activity ?: return
        val h5Play = Navigator
            .navigate<H5Play>(ByteStringCodec.decode(byteArrayOf(), 5))
        h5Play?.isPlayable(fragment.requireContext())
    }
}
