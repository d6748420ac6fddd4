/*
 * Watches a web fragment's scrolling and reacts once the vertical offset reaches two thirds of the
 * screen height. It then hands the fragment's URL to a routed provider and sets the fragment's
 * busy flag.
 */
package app.web.bridge

import android.view.View
import app.support.text.codec.impl.TextDecoder
import app.util.Navigator
import com.tz.gg.pipe.us.DoIProvider2
import com.tz.gg.pipe.web.WebFragment
import me.jessyan.autosize.utils.ScreenUtils

class WebScrollListener(@JvmField val fragment: WebFragment) : View.OnScrollChangeListener {
    override fun onScrollChange(v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val busy = fragment.busy.get()
        // 首次滚动超过屏幕高度 2/3 时通知 provider，之后不再触发
        if (!busy && scrollY >= ScreenUtils.getScreenSize(fragment.activity)[1] * 2 / 3) {
            (Navigator.navigate<DoIProvider2>(TextDecoder.decode(byteArrayOf(), 137)) as DoIProvider2?)?.let {
                it.accept(fragment.url)
            }
            // Set even when no provider was found, so later scrolls do not trigger again.
            fragment.busy.set(true)
        }
    }
}
