/*
 * Holds the ladder screen's schedule and related values as live data and writes the schedule out
 * through the API client. loadConfig checks the current config against today's date and swaps in
 * the three-slot default when the day has changed. It then hands the result to saveConfig, which
 * serialises it with Gson, sends it on an IO thread and logs success or the error message.
 */
package app.ladder.viewmodel

import androidx.lifecycle.MutableLiveData as LiveValue
import app.cache.mapping.WeightedPicker
import app.network.ApiClient
import app.sdk.base.core.util.log.LoggerFactory as EventLogger
import com.google.gson.Gson
import io.reactivex.rxjava3.schedulers.Schedulers
import app.schedule.init.DecoderInit
import app.schedule.model.SlotSchedule
import app.strings.StringCipher
import app.ui.base2.BaseViewModel
import app.ui.flyanim.DateUtils
import support.text.StringDecoder

/**
 * 사다리 뷰모델: 설정 로드/저장
 */
class LadderViewModel : BaseViewModel() {

    /**
     * Filled by ConfigJsonConsumer and LoadErrorHandler and read by loadConfig.
     */
    val config = LiveValue<SlotSchedule>()
    val progress = LiveValue<Int>()
    val tiers = LiveValue<List<SlotSchedule.Slot>>()
    val state = LiveValue<WeightedPicker.AdQueueNode<IntRange>>()

    val store: DecoderInit by lazy { DecoderInit }

    // 호출할 때마다 새 로거를 만든다
    fun logger(): EventLogger.AdLogger = EventLogger.getLogger(StringCipher.decode(byteArrayOf(), 25))

    fun loadConfig() {
        val now = DateUtils
        // 날짜가 바뀌었으면 기본 설정으로 저장
        val todayConfig = if (now.isDifferentDay(config.value?.timestamp)) defaultConfig() else config.value
        saveConfig(todayConfig)
    }

    /**
     * Builds a new list and schedule on every call with three slots, leaving other SlotSchedule
     * fields to their constructor defaults.
     */
    fun defaultConfig(): SlotSchedule {
        val slots = mutableListOf<SlotSchedule.Slot>().apply {
            add(SlotSchedule.Slot(1, 0, 5, false))
            add(SlotSchedule.Slot(5, 0, 10, false))
            add(SlotSchedule.Slot(10, 0, 15, false))
        }
        return SlotSchedule(slots = slots)
    }

    fun saveConfig(cfg: SlotSchedule?) {
        // A null config is neither sent nor logged.
        if (cfg == null) return
        val json = Gson().toJson(cfg)
        (
            ApiClient.service().request(StringCipher.decode(byteArrayOf(), 208), json)
                .subscribeOn(Schedulers.io())
                .subscribe({ _ -> logger().debug(StringDecoder.decode(byteArrayOf(), 206)) }) { error ->
                    logger().error(StringCipher.decode(byteArrayOf(), 245) + (error as Throwable).message)
                }
        ).emit()
    }
}
