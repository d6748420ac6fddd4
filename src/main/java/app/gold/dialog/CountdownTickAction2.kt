/*
 * Per-tick countdown handler: with totalSeconds 4 and ticks 0 to 3 it shows 3, 2, 1, then at the
 * last tick clears the text, enables the view and swaps its background.
 */
package app.gold.dialog

import net.gandroidkuj.ujbctseasy.R

/**
 * 倒计时每秒回调：显示剩余秒数，最后一次时启用倒计时按钮并更换背景
 */
class CountdownTickAction2(
        val fragment: GoldRewardDialog,
        val totalSeconds: Long,
): (Long) -> Unit {
    override fun invoke(t: Long) {
        val countdownText = fragment.binding.countdownText;
        countdownText.text = (totalSeconds - t - 1).toString();
        if (t == totalSeconds - 1) {
            countdownText.isEnabled = true;
            countdownText.text = "";
            countdownText.setBackgroundResource(R.drawable.g2f);
        }
    }

}
