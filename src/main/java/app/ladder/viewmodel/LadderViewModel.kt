package app.ladder.viewmodel

import app.ads.queue.AdQueue
import app.common.base.di.AppComponentHolder
import app.common.net.api.ScheduleApi
import app.common.util.log.EventLogger
import app.schedule.init.DecoderInit
import app.schedule.model.SlotSchedule
import app.strings.StringCipher
import app.ui.base2.BaseViewModel
import app.ui.flyanim.DateUtils
import async.scheduler.AsyncApi
import kit.range.AwardRange
import support.lifecycle.LiveValue
import support.text.StringDecoder

/**
 * 사다리 뷰모델: 설정 로드/저장
 */
class LadderViewModel : BaseViewModel() {

    val config = LiveValue<SlotSchedule>()
    val progress = LiveValue<Int>()
    val tiers = LiveValue<List<SlotSchedule.Slot>>()
    val state = LiveValue<AdQueue.AdQueueNode<AwardRange>>()

    val store: DecoderInit by lazy { DecoderInit() }

    // 호출할 때마다 새 로거를 만든다
    fun logger(): EventLogger.AdLogger = EventLogger.create(StringCipher.decode(byteArrayOf(), 25))

    fun loadConfig() {
        val now = DateUtils.instance
        // 날짜가 바뀌었으면 기본 설정으로 저장
        val todayConfig = if (now.isDifferentDay(config.value?.timestamp)) defaultConfig() else config.value
        saveConfig(todayConfig)
    }

    fun defaultConfig(): SlotSchedule {
        val slots = mutableListOf<SlotSchedule.Slot>().apply {
            add(SlotSchedule.Slot(1, 0, 5, false))
            add(SlotSchedule.Slot(5, 0, 10, false))
            add(SlotSchedule.Slot(10, 0, 15, false))
        }
        return SlotSchedule(false, 0, 0, 0L, slots, 15)
    }

    fun saveConfig(cfg: SlotSchedule?) {
        if (cfg == null) return
        val json = AppComponentHolder.baseAppComponent.gson().toJson(cfg)
        addDisposable(
            ScheduleApi.instance().resolveMirror(StringCipher.decode(byteArrayOf(), 208), json)
                .runOn(AsyncApi.ioScheduler())
                .subscribe({ _ -> logger().debug(StringDecoder.decode(byteArrayOf(), 206)) }) { error ->
                    logger().error(StringCipher.decode(byteArrayOf(), 245) + (error as Throwable).message)
                }
        )
    }
}
