/*
 * Date helpers. One tests whether a timestamp falls on another calendar day than now, and one
 * formats a Date with a pattern in the default locale.
 */
package app.ui.flyanim

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import app.util.codec.text.bytes.ByteStringCodec
import base.strings.StringDecoder

object DateUtils {

    init {
        StringDecoder.decode(byteArrayOf(), 17)
        ByteStringCodec.decode(byteArrayOf(), 91)
        ByteStringCodec.decode(byteArrayOf(), 222)
        ByteStringCodec.decode(byteArrayOf(), 91)
        StringDecoder.decode(byteArrayOf(), 135)
    }

    /**
     * 判断指定时间是否与今天不是同一天
     */
    fun isDifferentDay(time: Long?): Boolean {
        // A null timestamp counts as the same day, so the method returns false.
        if (time != null) {
            val current: Calendar = Calendar.getInstance()
            val today: Calendar = Calendar.getInstance() //今天
            current.setTimeInMillis(time)
            // Checking day-of-year alone would call the same date in two different years equal.
            // The year check makes that case return true. Both calendars use the default time
            // zone.
            return current.get(Calendar.DAY_OF_YEAR) != today.get(Calendar.DAY_OF_YEAR)
                    || current.get(Calendar.YEAR) != today.get(Calendar.YEAR)
        }
        return false
    }

    /**
     * 格式化日期
     *
     * @param date   日期
     * @param format 格式
     * @return 格式化后的日期字符串
     */
    fun formatDate(date: Date, format: String): String {
        // A new SimpleDateFormat is built for each call, so no formatter instance is shared
        // between threads.
        return SimpleDateFormat(format, Locale.getDefault()).format(date)
    }
}
