package base.log

import java.io.File
import java.io.FileFilter

/** Accepts the appender's log files. */
object LogFileFilter : FileFilter {
    override fun accept(file: File): Boolean = file.isFile && file.name.endsWith(".xlog")
}
