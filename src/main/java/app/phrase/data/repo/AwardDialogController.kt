/*
 * Shows a reward dialog for the current award type and passes dialog completion on to the
 * listener. showAward creates one RewardDialogManager from the first activity it receives and
 * reuses it on later calls. It then shows either an ad dialog or a gold dialog built with the
 * given progress, and both callbacks pass that same progress to listener.notifyProgress. Types
 * other than AD and GOLD show nothing. buildRewardPool stands apart from this flow and returns one
 * of three weighted IntRange nodes.
 */
package app.phrase.data.repo

import androidx.fragment.app.FragmentActivity
import app.cache.mapping.WeightedPicker
import app.gold.dialog.AdDialogFragment
import app.gold.dialog.RewardDialogFragment2
import app.gold.dialog.RewardDialogManager
import app.ui.award.AbstractAward
import app.ui.award.AwardCallback
import com.mc.cpyr.lib_common.dialog.GameAwardType
import java.lang.ref.WeakReference
import oO00OO00.o0O00o.ooOo0Oo_2
import app.support.text.codec.impl.ByteStringDecoder

/**
 * 奖励弹窗控制器
 *
 * 管理 [RewardDialogFragment2] 与 [AdDialogFragment] 的创建、展示以及与 [RewardDialogManager] 的交互
 * 弹窗回调时将进度通知给 [AwardListener]
 */
class AwardDialogController : AbstractAward() {

    /**
     * Selects the branch taken in showAward and defaults to GOLD.
     */
    @JvmField var awardType: GameAwardType = GameAwardType.GOLD
    /**
     * Set on the first showAward call and kept afterwards, so it stays built from that first
     * activity even when later calls pass a different one.
     */
    @JvmField var dialogManager: RewardDialogManager? = null
    @JvmField var listener: AwardListener? = null

    fun buildRewardPool(): WeightedPicker.AdQueueNode<IntRange> {
        val picker = WeightedPicker<IntRange>()

        // The weights are 80, 20 and 25, which add up to 125. The first two ranges overlap from 30
        // to 50.
        picker.add(WeightedPicker.AdQueueNode(IntRange(20, 50)), 80)
        picker.add(WeightedPicker.AdQueueNode(IntRange(30, 70)), 20)
        picker.add(WeightedPicker.AdQueueNode(IntRange(150, 200)), 25)

        return picker.pickItem()
    }

    interface AwardListener : AwardCallback {
        fun notifyProgress(progress: Float)
    }

    fun showAward(progress: Float, activity: FragmentActivity) {

        val activityRef = WeakReference(activity)
        activityRef.get()?.let { targetActivity ->
            if (dialogManager == null) {
                dialogManager = RewardDialogManager(targetActivity)
            }

            // Any other award type falls into the empty else branch, so no dialog is shown and no
            // progress is reported.
            when (awardType) {
                GameAwardType.AD -> {
                    dialogManager?.let { manager ->
                        manager.showRewardDialog(
                            fragment = AdDialogFragment(),
                            fragmentManager = targetActivity.supportFragmentManager,
                            tag = ByteStringDecoder.decode(byteArrayOf(), 0x000000da),
                            callback = {
                                listener?.notifyProgress(progress)
                            }
                        )
                    }
                }

                GameAwardType.GOLD -> {
                    dialogManager?.let { manager ->
                        val fragment = RewardDialogFragment2.newInstance(progress)
                        manager.showRewardDialog(
                            fragment = fragment,
                            fragmentManager = targetActivity.supportFragmentManager,
                            tag = ooOo0Oo_2.ooOooO0O(byteArrayOf(), 0x000000c1),
                            callback = {
                                listener?.notifyProgress(progress)
                            }
                        )
                    }
                }

                else -> {}
            }
        }
    }

}
