/*
 * Shows a fragment chosen at runtime. initData reads a route path from the intent extras, builds
 * it through ARouter with the extras as arguments, and commits the result into the container view
 * when it is a Fragment. When the extras or the path are missing, or navigation returns something
 * other than a Fragment, it pops the back stack or finishes instead. initWindow makes the status
 * bar transparent and lets content draw under it and into display cutouts.
 */
package app.route.container

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import app.helper2.FragmentHelper
import app.helper2.LogHelper
import com.guard.text.codec.impl.TextDecoder
import core.framework.ui.base.page.host.PageHostActivity
import oO00OO00.o0O00o.ooOo0Oo_2

@Route(path = "/open/activity/container")
open class RouteContainerActivity : PageHostActivity() {
    companion object {
        // 类加载时解码一次，结果未使用
        init {
            ooOo0Oo_2.ooOooO0O(
                byteArrayOf(),
                108
            )
        }
    }

    override fun initData() {
        var fragment: Fragment? = null
        val args = intent.extras
        // Without extras no path can be read, so fragment stays null and the fallback below
        // decides between popping and finishing.
        if (args == null) {
            LogHelper.logError(
                ooOo0Oo_2.ooOooO0O(
                    byteArrayOf(),
                    49
                ), ooOo0Oo_2.ooOooO0O(
                    byteArrayOf(),
                    143
                )
            )
        } else {
            val path = args.getString(TextDecoder.decode(byteArrayOf(), 174))
            if (path != null) {
                LogHelper.logInfo(
                    TextDecoder.decode
                        (byteArrayOf(), 3),
                    TextDecoder.decode
                        (byteArrayOf(), 63) + path
                )
                // One entry is removed from the extras before the rest are forwarded as arguments
                // to the routed target.
                args.remove(
                    ooOo0Oo_2.ooOooO0O(
                        byteArrayOf(),
                        229
                    )
                )
                val helper =
                    ARouter.getInstance()
                val any = helper.build(path)
                    .with(args)
                    .navigation()
                // Only a Fragment result is kept; any other return value, including null, leaves
                // fragment null.
                if (any is Fragment) {
                    fragment = any
                }
            } else {
                LogHelper.logError(
                    TextDecoder.decode
                        (byteArrayOf(), 136),
                    ooOo0Oo_2.ooOooO0O(
                        byteArrayOf(),
                        97
                    )
                )
            }
        }

        LogHelper.logInfo(
            TextDecoder.decode
                (byteArrayOf(), 5),
            ooOo0Oo_2.ooOooO0O(
                byteArrayOf(),
                108
            ) + fragment
        )
        // The fragment is committed into getContainerId() with an empty tag.
        fragment?.let {
            FragmentHelper.commitFragment(
                supportFragmentManager,
                it,
                getContainerId(),
                ""
            )
        } ?: run {
            // With nothing to show, the activity pops an existing back stack entry if there is
            // one; otherwise it closes.
            if (supportFragmentManager.backStackEntryCount > 0) {
                supportFragmentManager.popBackStack()
            } else {
                finish()
            }
        }
    }

    /**
     * The default container is the activity's root content view; subclasses override this to place
     * the fragment in their own layout.
     */
    open fun getContainerId(): Int {
        return android.R.id.content
    }

    override fun initWindow(savedInstanceState: Bundle?) {
        //设置状态栏透明
        val window = window
        // The transparent color together with the layout flags below lets content draw underneath
        // the status bar while insets stay stable.
        window.statusBarColor = Color.TRANSPARENT
        val decorView = window.decorView
        //设置全屏
        decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        // 设置刘海屏幕不避让
        // 刘海屏全屏显示FLAG
        if (Build.VERSION.SDK_INT >= 28) {
            // layoutInDisplayCutoutMode exists only from API 28, hence the version check;
            // SHORT_EDGES lets content extend into the cutout.
            val lp = getWindow().attributes
            lp.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lp
        }
        val toolbar = findViewById<Toolbar>(com.qq.e.R.id.action_bar)
    }
}
