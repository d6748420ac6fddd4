/*
 * Full-screen container activity: initView hides the status and navigation bars with sticky
 * immersive mode. From Android P onward, it also lets content extend into the display cutout along
 * the short edges.
 */
package app.fullscreen

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager

import com.alibaba.android.arouter.facade.annotation.Route

import app.route.container.RouteContainerActivity

//容器Activity，使用全屏沉浸方式
@Route(path = "/open/activity/container_full")
class FullScreenActivity : RouteContainerActivity() {
    override fun initView(savedInstanceState: Bundle?) {
        val decorView = window.decorView
        window.apply {
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val params = attributes
                params.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                // Reassigning attributes is what makes the window apply the changed cutout mode;
                // editing the copy alone has no effect.
                attributes = params
            }
        }
    }
}
