/*
 * Handles a stored ladder schedule delivered as a JSON string: a non-empty string from today is
 * restored into config and progress, while an empty or stale one falls back to the default
 * schedule with progress 30.
 */
package app.ladder.viewmodel

import com.google.gson.Gson
import io.reactivex.rxjava3.functions.Consumer
import app.schedule.model.SlotSchedule
import app.ui.flyanim.DateUtils

/**
 * 저장된 사다리 설정 JSON 수신 처리: 비어 있거나 날짜가 바뀌었으면 기본 설정 사용
 */
class ConfigJsonConsumer<T>(val viewModel: LadderViewModel) : Consumer<Any> {
    override fun accept(result: Any) {
        val json = result as String
        if (json.isNotEmpty()) {
            val saved = Gson()
                .fromJson(json, SlotSchedule::class.java)
            // Progress follows the saved column count only when the saved schedule is kept.
            if (DateUtils.isDifferentDay(saved.timestamp)) {
                viewModel.config.setValue(viewModel.defaultConfig())
                viewModel.progress.setValue(30)
            } else {
                viewModel.config.setValue(saved)
                viewModel.progress.setValue(saved.columns)
            }
        } else {
            viewModel.config.setValue(viewModel.defaultConfig())
            viewModel.progress.setValue(30)
        }
    }
}
