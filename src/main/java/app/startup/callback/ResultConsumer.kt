/*
 * Handles the result of showing a splash ad by branching on the position of its status enum. One
 * case whitens the ad container and exposes the close icon. Three others report a negative code to
 * the fragment's button observer, and two of those also remove the fragment. Any other status is
 * ignored.
 */
package app.startup.callback

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import app.base.core.kit.log.output.EventLogger
import app.media.model.ValueConsumer
import app.ad.model.AdStatusResult
import app.strings.codec.bytes.decode.ByteStringDecoder
import app.toolkit.android.view.trace.tracker.ViewTracker
import support.text.StringDecoder

/**
 * 스플래시 광고 표시 결과를 처리
 */
class ResultConsumer<T>(private val fragment: SplashFragment) :
    ValueConsumer<T> {
    override fun accept(resource: T) {
        // Unchecked cast: a value that is not an AdStatusResult throws ClassCastException here.
        val result = resource as AdStatusResult<*>
        if (ViewTracker.isLoggable(1)) {
            EventLogger.error(ByteStringDecoder.decode(byteArrayOf(), 73) + result.status)
        }
        // 상태 enum의 순번으로 분기
        when (result.status.ordinal) {
            3 -> {
                fragment.binding.adContainer.setBackgroundDrawable(ColorDrawable(Color.WHITE))
                ViewTracker.expose(fragment.binding.closeIcon)
            }
            7 -> {
                if (ViewTracker.isLoggable(3)) {
                    EventLogger.warn(StringDecoder.decode(byteArrayOf(), 104).toString())
                }
                // The code is reported before removal, so the observer still receives it when
                // openDialog finds no fragment manager.
                fragment.getObserver().onResult(-2)
                SplashFragment.openDialog(fragment)
            }
            6 -> {
                fragment.getObserver().onResult(-3)
                SplashFragment.openDialog(fragment)
            }

            4 -> {
                fragment.getObserver().onResult(-1)
            }

            else -> Unit
        }
    }
}
