/*
 * Titled container activity reachable through the route below. initView inflates a layout with a
 * toolbar and a container, draws edge to edge under a transparent status bar and makes the
 * toolbar's navigation icon act as back. It also supplies the container's id to the parent class.
 * Both setTitle overloads copy the title onto the toolbar.
 */
package app.ui.container

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.annotation.StringRes
import app.lifecycle4.ContainerTitleBinding
import app.route.container.RouteContainerActivity
import com.alibaba.android.arouter.facade.annotation.Route
import androidx.databinding.DataBindingUtil
import net.appcore.easy.R

@Route(path = "/open/activity/container_title")
class ContainerTitleActivity:RouteContainerActivity(){
    /**
     * Assigned in initView; getContainerId and setTitle throw if they run before that.
     */
    lateinit var viewBinding: ContainerTitleBinding
    override fun initView(savedInstanceState: Bundle?) {
        viewBinding = DataBindingUtil.setContentView(this, R.layout.container_title)

        //setting status bar color
        window.statusBarColor = Color.TRANSPARENT
        // Lets the layout extend behind the status bar while keeping insets stable.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        // Set window layout mode
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val mWindowLayoutParams = window.attributes
            mWindowLayoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            // Reassigning the attributes applies the changed cutout mode to the window.
            window.attributes = mWindowLayoutParams
        }

        viewBinding.titleBar.toolbar.setNavigationOnClickListener { v -> onBackPressed() }
    }

    override fun getContainerId(): Int {
        // The parent activity places its content in this view.
        return viewBinding.container.id
    }
    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        // Keeps the toolbar title in step with the activity title.
        viewBinding.titleBar.toolbar.title = title
    }
    override fun setTitle(@StringRes titleId: Int) {
        super.setTitle(titleId)
        viewBinding.titleBar.toolbar.setTitle(titleId)
    }
}
