/*
 * When run, it opens one fragment transaction on the activity's fragment manager, sets custom
 * enter and exit animations, adds a new AnimationFragment under a tag, and commits.
 */
package app.cache.store.ui

import app.ui.animation.AnimationFragment
import net.sample.app.R
import app.launch.base.LaunchActivity
import support.fragment.transaction.FragmentTransactionWrapper
import support.text.StringDecoder

// 辅助类：启动 Fragment
class FragmentLauncher(val activity: LaunchActivity) : Runnable {
    override fun run() {
        val fm = activity.supportFragmentManager
        FragmentTransactionWrapper(fm).apply {
            setCustomAnimations(R.anim.fragment_enter, R.anim.fragment_exit)
            // The container is android.R.id.content, the activity's root content view, so the
            // fragment is laid over the whole screen content.
            addFragment(
                android.R.id.content,
                AnimationFragment
                    .newInstance(),
                StringDecoder.decode(byteArrayOf(), 8)
            )
            commit()
        }
    }
}
