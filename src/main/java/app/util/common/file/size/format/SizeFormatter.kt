package app.util.common.file.size.format

/** A byte count in the largest unit that keeps it at 1 or more: [formatValue] the number (one decimal), [formatUnit] the unit. */
object SizeFormatter {
    private val units = arrayOf("B", "KB", "MB", "GB", "TB")

    private fun unitIndex(bytes: Long): Int {
        var index = 0
        var value = bytes.toDouble()
        while (value >= 1024 && index < units.size - 1) {
            value /= 1024
            index++
        }
        return index
    }

    @JvmStatic
    fun formatValue(bytes: Long): String {
        val index = unitIndex(bytes)
        val value = bytes / Math.pow(1024.0, index.toDouble())
        return if (index == 0) bytes.toString() else String.format(java.util.Locale.US, "%.1f", value)
    }

    @JvmStatic
    fun formatUnit(bytes: Long): String = units[unitIndex(bytes)]
}
