/*
 * Turns a millisecond timestamp into a text label for an RxJava map step. It starts the builder
 * with label, then passes the builder and the threshold text to
 * ByteArrayTextReaderC.appendWithLabel. It then passes the builder and a suffix chosen by recency
 * to buildWithLabel and returns that result.
 */
package app.console.fragment

import app.codec.ByteStringCodec
import app.text.ByteArrayTextReaderC
import kotlin.math.abs
import io.reactivex.rxjava3.functions.Function

/**
 * 时间在 thresholdSeconds 秒以内时使用另一个后缀标记。
 */
class BatCfgTimeMapper(
    private val thresholdSeconds: Long,
    private val label: String,
) : Function<Long, String> {

    override fun apply(timeMs: Long): String {
        // The gap is taken as an absolute value, so a timestamp ahead of now can also qualify.
        // Integer division truncates, so a 5999 ms gap counts as 5 s and passes a threshold of 6.
        // A threshold of zero or below always takes the second suffix.
        val sub = if (thresholdSeconds > 0 &&
            abs(System.currentTimeMillis() - timeMs) / 1000 < thresholdSeconds
        ) {
            ByteStringCodec.decode(byteArrayOf(), 72)
        } else {
            ByteStringCodec.decode(byteArrayOf(), 165)
        }

        // -1 gets fixed decoded text in place of the number.
        val secondsLabel = if (thresholdSeconds == -1L) {
            ByteStringCodec.decode(byteArrayOf(), 242)
        } else {
            thresholdSeconds.toString()
        }

        val builder = StringBuilder()
        builder.append(label)
        ByteArrayTextReaderC.appendWithLabel(
            byteArrayOf(),
            73,
            builder,
            secondsLabel,
        )
        return ByteArrayTextReaderC.buildWithLabel(
            byteArrayOf(-108, -76),
            184,
            builder,
            sub,
        )
    }
}
