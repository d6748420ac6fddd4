package app.fragment.route

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import previewThread.ui.frame.FrameViewHolder

/** Makes the page registered under the ARouter [path]. */
class FragmentObservable(private val path: String) : FrameViewHolder<Fragment> {
    override fun create(): Fragment? = ARouter.getInstance().build(path).navigation() as? Fragment
}
