package app.main

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

import app.util.text.codec.strings.TextDecoder

import oO00OO00.oOoOoOOo.o000O.ooO0o0Oo

import app.ui.page.base.host.activity.PageHostActivity

import net.scratch.app.R

@Route(path = "/mirorio/pages/main")
class MainActivity : PageHostActivity() {

    override fun showMainFragment() {
        val statusBarColor = ContextCompat.getColor(this, R.color.wc3)
        window.setStatusBarColor(statusBarColor)
        val fragment =
            ARouter.getInstance()
                .build(TextDecoder.decode(byteArrayOf(), 0x2b))
                .navigation() as Fragment
        val transaction = ooO0o0Oo(supportFragmentManager)
        transaction.ooOO0Oo0(android.R.id.content, fragment, null)
        transaction.o0oOoO0()
    }
}
