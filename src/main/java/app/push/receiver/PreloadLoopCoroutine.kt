package app.push.receiver

import app.cache.store.AppConfig
import app.media.model.ValueConsumer
import kotlinx.coroutines.delay

/**
 * Coroutine that runs the load step of each item in the shelf group, one after another,
 * publishing the current index as it goes.
 *
 * If all steps finish within eight seconds, the rest of that time is waited out through
 * [AdSplashViewModel.checkAdReady]; in every case it ends by passing `true` to [onDone].
 * If no shelf group data is available, it waits two seconds and passes `true`.
 */
internal class PreloadLoopCoroutine(
    val viewModel: AdSplashViewModel,
    val onDone: ValueConsumer<Boolean>
) {
    suspend fun run() {
        val shelfGroup = viewModel.adRequest.shelfGroup
        val adItems = shelfGroup?.items

        // No ad data yet — wait two seconds, then finish.
        if (adItems.isNullOrEmpty()) {
            delay(2000L)
            onDone.accept(true)
            return
        }

        val startTime = System.currentTimeMillis()
        viewModel.adListLiveData.value = adItems
        val itemCount = adItems.size

        for (index in 0 until itemCount) {
            val item = adItems[index]
            item.priority = 2
            viewModel.errorCodeLiveData.value = index
            item.predicate()
            item.priority = 3
            if (index < adItems.size - 1) {
                viewModel.errorCodeLiveData.value = index
            }
        }

        val elapsed = System.currentTimeMillis() - startTime
        if (elapsed > 8000L) {
            onDone.accept(true)
            return
        }

        val beforeWaitBytes = ByteArray(19)
        for (i in 18 downTo 1) {
            beforeWaitBytes[i] = (beforeWaitBytes[i].toInt() xor beforeWaitBytes[i - 1].toInt()).toByte()
        }
        beforeWaitBytes[0] = (beforeWaitBytes[0].toInt() xor 112).toByte()
        AppConfig.getCacheStore().log(
            "${AdSplashViewModel.logTag} " + String(beforeWaitBytes, Charsets.UTF_8)
        )
        viewModel.checkAdReady(8000L - elapsed)

        val afterWaitBytes = ByteArray(17)
        for (i in 16 downTo 1) {
            afterWaitBytes[i] = (afterWaitBytes[i].toInt() xor afterWaitBytes[i - 1].toInt()).toByte()
        }
        afterWaitBytes[0] = (afterWaitBytes[0].toInt() xor 251).toByte()
        AppConfig.getCacheStore().log(
            "${AdSplashViewModel.logTag} " + String(afterWaitBytes, Charsets.UTF_8)
        )
        onDone.accept(true)
    }
}
