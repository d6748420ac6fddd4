/*
 * Callback that takes an Int result, opens a router destination, then finishes the scan activity.
 */
package app.camera.progress

import com.alibaba.android.arouter.launcher.ARouter as Router
import photo.scan.page.PhotoScanActivity
import app.text.codec.ByteStringCodec

class NavigateAndFinishAction(private val activity: PhotoScanActivity) : (Any?) -> Unit {

    override fun invoke(it: Any?) {
        // A non-Int argument throws ClassCastException here, before navigation or finish can run.
        it as Int
        Router.getInstance()
            .build(ByteStringCodec.decode(byteArrayOf(), 241))
            .navigation()
        activity.finish()
    }

}
