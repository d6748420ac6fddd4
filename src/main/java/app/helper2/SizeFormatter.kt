package app.helper2

import java.io.File

/** A file's deletion and a size as text (number and unit, as the cache cleaner shows it). */
object SizeFormatter {
    fun delete(path: String): Boolean = File(path).delete()

    fun format(bytes: Long): String =
        app.util.common.file.size.format.SizeFormatter.formatValue(bytes) +
            app.util.common.file.size.format.SizeFormatter.formatUnit(bytes)
}
