/*
 * Maps a millisecond timestamp to label text for an RxJava map step. The builder starts with label
 * and gets the threshold text through ByteArrayTextReaderC.appendWithPrefix. buildWithPrefix then
 * gets the builder and a recency-based suffix, and its result is returned.
 */
package app.console.fragment

import app.app.codec.StringDecoder
import app.text.ByteArrayTextReaderC
import kotlin.math.abs
import io.reactivex.rxjava3.functions.Function

/**
 * 时间在 thresholdSeconds 秒以内时使用另一个后缀标记。
 */
class TimeLabelMapper(
    private val thresholdSeconds: Long,
    private val label: String,
) : Function<Long, String> {

    override fun apply(timeMs: Long): String {
        // Recency uses the absolute gap, so future timestamps count as well. Seconds are
        // truncated: a 2999 ms gap is 2 s and passes a threshold of 3. A non-positive threshold
        // always takes the second suffix.
        val sub = if (thresholdSeconds > 0 &&
            abs(System.currentTimeMillis() - timeMs) / 1000 < thresholdSeconds
        ) {
            StringDecoder.decode(byteArrayOf(), 133)
        } else {
            StringDecoder.decode(byteArrayOf(), 246)
        }

        // A threshold of -1 is shown as fixed decoded text, not as a number.
        val secondsLabel = if (thresholdSeconds == -1L) {
            StringDecoder.decode(byteArrayOf(), 189)
        } else {
            thresholdSeconds.toString()
        }

        val builder = StringBuilder()
        builder.append(label)
        ByteArrayTextReaderC.appendWithPrefix(
            byteArrayOf(31, 63),
            37,
            builder,
            secondsLabel,
        )
        return ByteArrayTextReaderC.buildWithPrefix(
            byteArrayOf(),
            113,
            builder,
            sub,
        )
    }
}
