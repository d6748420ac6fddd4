/*
 * Checks whether the item's label and the entry text pass the phrase store's award check. If they
 * pass, it bumps the selection counters, pushes them to phraseSource and selectionData, then
 * builds and shows a GOLD or GIFTBAG award through the lazily created controller. If they fail, it
 * shows a toast instead. viewModel.ready is cleared on both paths.
 */
package app.phrase.ui.observer

import androidx.fragment.app.FragmentActivity
import app.cache.mapping.EventDispatcher
import app.decimal.config.Gauge
import app.timing.Badge
import app.timing.TaggedItem
import com.mc.cpyr.lib_common.dialog.GameAwardType
import support.text.StringDecoder

suspend fun phraseAwardCoroutine(
    viewModel: PhraseViewModel,
    item: TaggedItem,
    entry: Badge,
    activity: FragmentActivity
) {
    val awardApi = (viewModel.state.phraseStore)

    val isCorrect =
        awardApi.checkAward(item.label.orEmpty(), entry.text)
    val disabled = isCorrect

    if (disabled) {
        // An exact match is narrower than passing checkAward; a pass without a match still awards
        // GIFTBAG with amount 0.
        val isMatch = item.label == entry.text
        val request = (viewModel.selectionData.value)
        if (request != null) {
            val window = request.window
            // minValue counts every accepted answer, while maxValue, stepCount and target.offset
            // count exact matches only.
            window.minValue++
            if (isMatch) {
                val value = window.maxValue
                window.maxValue = value + 1
                val step = window.stepCount
                window.stepCount = step + 1
            }
            val target = request.target
            target.position++
            if (isMatch) {
                val offset = target.offset
                target.offset = offset + 1
            }
            // The mutated window and target go to phraseSource before the same request is
            // reassigned, so observers see the new counters.
            viewModel.state.phraseSource.setListener(request.window)
            viewModel.state.phraseSource.setConfig(request.target)
            viewModel.selectionData.value = request
        }
        val someBoolean = !isMatch
        if (someBoolean) {
            EventDispatcher.log(StringDecoder.decode(byteArrayOf(), 26))
        }
        val controller =
            (viewModel.initializerLazy.value)
        // 剩余次数 = 容量 - 已用次数；无数据时为 0
        val remaining = viewModel.selectionData.value?.let { store ->
            val capacity = store.window.capacity
            val minValue = store.window.minValue
            capacity - minValue
        } ?: 0

        controller.buildRewardPool()

        // remaining uses minValue after the increment above. For example, capacity 10 and minValue
        // now 10 gives remaining 0, so even a match yields 0.0f without drawing.
        val rewardAmount =
            if (isMatch && remaining > 0) {
                Gauge.instance.drawAmount(false)
            } else 0.0f
        if (isMatch) {
            controller.awardType =
                (GameAwardType.GOLD)
        } else {
            controller.awardType =
                (GameAwardType.GIFTBAG)
        }

        val callback = (controller.listener)
        // awardType was set just above, so the !! cannot fail here.
        callback?.onAward(
            rewardAmount,
            remaining,
            controller.awardType!!
        )
        controller.showAward(
            rewardAmount,
            activity
        )
    } else {
        val s = StringDecoder.decode(byteArrayOf(), 221)
        viewModel.showToast(s)
    }
    viewModel.ready = false
}
