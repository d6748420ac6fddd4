/*
 * Main page host that tints the status bar and fills the window's content area with a fragment
 * obtained through router navigation.
 */
package app.main

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

import app.util.text.codec.strings.TextDecoder

import core.framework.ui.base.page.host.PageHostActivity

import net.scratch.app.R

@Route(path = "/mirorio/pages/main")
class MainActivity : PageHostActivity() {

    override fun setupContentView() {
        val statusBarColor = ContextCompat.getColor(this, R.color.wc3)
        window.setStatusBarColor(statusBarColor)
        // The route path is produced by TextDecoder at runtime, and the cast throws if navigation
        // returns null or a non-Fragment.
        val fragment =
            ARouter.getInstance()
                .build(TextDecoder.decode(byteArrayOf(), 0x2b))
                .navigation() as Fragment
        val transaction = supportFragmentManager.beginTransaction()
        // The fragment goes into the window's root content container and replaces any fragment
        // already there.
        transaction.replace(android.R.id.content, fragment, null)
        transaction.commit()
    }
}
