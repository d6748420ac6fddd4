package app.background.picker

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * 通用 Lambda：在 Activity 的生命周期范围内启动协程。
 *
 * 使用 `lifecycleScope` 确保协程的生命周期与 Activity 同步。
 */
class ScopeLaunchLambda(
    private val host: PickImageClickLambda
) : () -> Unit {

    override fun invoke() {
        host.activity.lifecycleScope.launch {
            host.activity.saveImage()
        }
    }
}
