/*
 * Treats a result value as a Boolean: true navigates to an ARouter route, and false shows a short
 * toast using the app context.
 */
package app.gallery.fragment

import android.widget.Toast
import app.core.di.AppComponentHolder
import app.strings.encoded.codec.bytes.ByteStringDecoder
import com.alibaba.android.arouter.launcher.ARouter

object ToastResultHandler : ((Any?) -> Unit) {
    override fun invoke(msg: Any?) {
        // The unchecked cast throws ClassCastException for null or any non-Boolean value.
        if (msg as Boolean) {
            ARouter.getInstance().build(ByteStringDecoder.decode(byteArrayOf(), 172)).navigation()
        } else {
            Toast.makeText(
                AppComponentHolder.baseAppComponent.context(),
                ByteStringDecoder.decode(byteArrayOf(), 187),
                Toast.LENGTH_SHORT
            )
                .show()
        }
    }

}
