/*
 * Extension that runs a click action at most once per 500 ms, dropping the clicks that follow
 * within that window.
 */
package app.account.session

import android.view.View
import com.jakewharton.rxbinding4.view.clicks
import java.util.concurrent.TimeUnit

/**
 * The action receives this view, not the click event.
 */
fun View.setOnClickDebounced(action: (View) -> Unit) {
  // 定义点击事件防抖
  clicks()
      .throttleFirst(500, TimeUnit.MILLISECONDS)
      .subscribe { action(this) }
}
