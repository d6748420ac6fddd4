/*
 * Installs a process-wide handler for uncaught exceptions. The handler writes a crash report to a
 * file, records the throwable with EventLogger, forwards it to the handler that was set before,
 * and then ends the process. install must run before a crash for any of this to happen.
 * writeCrashLog appends buildDeviceInfo's text and then the stack trace to a file named after the
 * current time.
 */
package app.helper2

import android.content.pm.PackageInfo
import android.os.Build
import android.os.Environment
import android.os.Process
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.PrintWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.system.exitProcess
import runtime.text.StringDecoder
import app.util.strings.codec.impl.ByteStringDecoder
import app.util.text.codec.ByteArrayTextReaderC
import app.core.di.AppComponentHolder.baseAppComponent
import app.core.base.common.tracking.events.EventLogger

object CrashHandler {

    init {
        ByteStringDecoder.decode(byteArrayOf(), 4)
    }

    var installed = false
        private set

    var defaultHandler: Thread.UncaughtExceptionHandler? = null
        private set

    fun install() {
        if (installed) {
            return
        }

        installed = true
        // The earlier handler is saved before it is replaced so UncaughtHandler can forward to it;
        // the installed guard keeps a second call from saving UncaughtHandler itself, which would
        // make forwarding call itself.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(UncaughtHandler)
    }

    /**
     * Returns true once the report was written, and false if opening or writing the file threw;
     * UncaughtHandler ignores this result.
     */
    private fun writeCrashLog(thread: Thread, throwable: Throwable): Boolean {
        var writer: PrintWriter? = null
        var buffered: BufferedWriter? = null
        // Internal storage is used only when removable external storage is not mounted
        val crashDir = if (StringDecoder.decode(byteArrayOf(), 215) == Environment.getExternalStorageState() || !Environment.isExternalStorageRemovable()) {
            File(baseAppComponent.context.getExternalFilesDir(""), StringDecoder.decode(byteArrayOf(), 85))
        } else {
            File(baseAppComponent.context.filesDir, ByteStringDecoder.decode(byteArrayOf(), 27))
        }

        // mkdirs also creates missing parent directories; its result is not checked, so a failure
        // shows up as an exception from FileWriter, which the catch below handles.
        if (!crashDir.exists()) {
            crashDir.mkdirs()
        }

        // The timestamp uses the device's default locale and time zone and is joined into the file
        // name through nameBuilder, so the name changes with the time of the crash.
        val timestamp = SimpleDateFormat(ByteStringDecoder.decode(byteArrayOf(), 175), Locale.getDefault()).format(Date())
        val nameBuilder = StringBuilder()
        ByteArrayTextReaderC.appendWith(byteArrayOf(), 175, nameBuilder, timestamp)
        val crashFile = File(crashDir, ByteArrayTextReaderC.appendAndBuild(byteArrayOf(), 242, nameBuilder))

        LogHelper.logInfo(StringDecoder.decode(byteArrayOf(), 13), ByteStringDecoder.decode(byteArrayOf(), 29) + crashFile)

        try {
            // The second argument opens the file in append mode, so a crash that produces an
            // existing name adds to that file instead of replacing it.
            buffered = BufferedWriter(FileWriter(crashFile, true))
            writer = PrintWriter(buffered)
            writer.print(buildDeviceInfo())
            throwable.printStackTrace(writer)
            writer.write(StringDecoder.decode(byteArrayOf(), 201))
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        } finally {
            // The finally block runs after both success and failure, so the file is closed even
            // when writing throws after it was opened.
            buffered?.close()
            writer?.close()
        }
    }

    fun buildDeviceInfo(): String {
        // This runs inside writeCrashLog's try block, so a failed package lookup makes
        // writeCrashLog return false instead of crashing the handler.
        val packageInfo: PackageInfo = baseAppComponent.context.packageManager.getPackageInfo(baseAppComponent.context.packageName, 1)

        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 5)).append(Build.MODEL).append(ByteStringDecoder.decode(byteArrayOf(), 209))
            .append(StringDecoder.decode(byteArrayOf(), 134)).append(Build.MANUFACTURER).append(ByteStringDecoder.decode(byteArrayOf(), 29))
            .append(StringDecoder.decode(byteArrayOf(), 105)).append(Build.VERSION.RELEASE).append(ByteStringDecoder.decode(byteArrayOf(), 90))
            .append(Build.VERSION.SDK_INT).append(StringDecoder.decode(byteArrayOf(), 118))
            .append(ByteStringDecoder.decode(byteArrayOf(), 118)).append(packageInfo.versionCode).append(StringDecoder.decode(byteArrayOf(), 67))
            .append(StringDecoder.decode(byteArrayOf(), 77)).append(packageInfo.versionName).append(StringDecoder.decode(byteArrayOf(), 53))
            .append(ByteStringDecoder.decode(byteArrayOf(), 197))
        builder.append(SimpleDateFormat(ByteStringDecoder.decode(byteArrayOf(), 236), Locale.getDefault()).format(Date()))
        return ByteArrayTextReaderC.appendAndBuild(byteArrayOf(), 45, builder)
    }

    object UncaughtHandler : Thread.UncaughtExceptionHandler {
        /**
         * After the try block, the process is killed and exitProcess(1) follows; exceptions from
         * writing or forwarding are caught and printed so they do not skip that step.
         */
        override fun uncaughtException(thread: Thread, throwable: Throwable) {
            try {
                writeCrashLog(thread, throwable)

                try {
                    // EventLogger failures are swallowed here, apart from the outer catch, so the
                    // earlier default handler is still called.
                    EventLogger.record(throwable, ByteStringDecoder.decode(byteArrayOf(), 223))
                } catch (_: Exception) {
                }

                // defaultHandler is null when no handler existed before install; then only the
                // file and the event record are produced.
                defaultHandler?.uncaughtException(thread, throwable)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            Process.killProcess(Process.myPid())
            exitProcess(1)
        }
    }
}
