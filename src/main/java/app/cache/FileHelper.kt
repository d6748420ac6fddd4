/*
 * Writes and reads whole files as text, logging each call through AppFolder. writeText replaces a
 * file's content and returns whether the write went through. readText checks that the file exists
 * in up to three ways: the plain path, the File that FileUtils.toFile returns, and on API 29 and
 * up a content Uri parsed from the path. It then reads the bytes of the given path. Both methods
 * catch stream errors and report failure as false or null.
 */
package app.cache

import android.net.Uri
import android.os.Build
import app.guard.common.crypto.codec.ByteStringDecoder
import support.text.StringDecoder
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.nio.charset.Charset

/**
 * @Description: 文件读写类
 */
object FileHelper {

    init {
        // 类加载时预先解码字符串
        ByteStringDecoder.decode(byteArrayOf(), 63)
    }

    /** 以文本覆盖写入文件，成功返回true */
    @JvmStatic
    fun writeText(path: String, txt: String): Boolean {
        AppFolder.logDebug(
            ByteStringDecoder.decode(byteArrayOf(), 55),
            StringDecoder.decode(byteArrayOf(), 184) + path
        )
        // An empty path is rejected before any File is built.
        if (path.isEmpty()) {
            AppFolder.logWarn(
                StringDecoder.decode(byteArrayOf(), 77),
                StringDecoder.decode(byteArrayOf(), 215)
            )
            return false
        }
        val f = File(path)
        var flag = false
        var out: FileOutputStream? = null
        try {
            if (!f.exists()) {
                // Parents are created first because createNewFile throws an IOException when the
                // parent directory is missing.
                f.parentFile?.mkdirs()
                f.createNewFile()
            }
            // Append is false, so any existing content is replaced entirely.
            out = FileOutputStream(f, false)
            out.write(txt.toByteArray())
            // The flag is set only after the write returns, so any exception above leaves the
            // result false.
            flag = true
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // The stream is closed here whether or not the write succeeded.
            try {
                out?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return flag
    }

    @JvmStatic
    fun readText(path: String): String? {
        AppFolder.logDebug(
            StringDecoder.decode(byteArrayOf(), 141),
            StringDecoder.decode(byteArrayOf(), 108) + path
        )
        // An empty path returns null before any existence check.
        if (path.isEmpty()) {
            AppFolder.logWarn(
                StringDecoder.decode(byteArrayOf(), 165),
                ByteStringDecoder.decode(byteArrayOf(), 43)
            )
            return null
        }
        val f = File(path)
        val context = AppContext.context
        var isExists = f.exists()
        if (!isExists) {
            // 通过转换后的文件或内容Uri再判断一次是否存在
            val file = FileUtils.toFile(f.absolutePath)
            // A null converted file counts as missing; otherwise the file's own existence decides,
            // then the Uri probe.
            isExists = if (file == null) {
                false
            } else {
                if (file.exists()) {
                    true
                } else {
                    if (Build.VERSION.SDK_INT >= 29) {
                        try {
                            val uri = Uri.parse(f.absolutePath)
                            // The descriptor is opened only to probe existence; it is closed at
                            // once, and a non-null result counts as existing.
                            val filePfd =
                                context.contentResolver.openAssetFileDescriptor(
                                    uri,
                                    StringDecoder.decode(byteArrayOf(), 104)
                                )
                            if (filePfd != null) try {
                                filePfd.close()
                            } catch (_: IOException) {
                            }
                            filePfd != null
                        } catch (_: FileNotFoundException) {
                            false
                        }
                    } else {
                        false
                    }
                }
            }
        }
        if (!isExists) {
            AppFolder.logWarn(
                StringDecoder.decode(byteArrayOf(), 92),
                StringDecoder.decode(byteArrayOf(), 66)
            )
            return null
        }
        var input: FileInputStream? = null
        try {
            input = FileInputStream(f)
            // The buffer is sized by available() and filled by a single read call.
            val buffer = ByteArray(input.available())
            input.read(buffer)
            // The charset name is resolved at call time, and a failure there is caught below and
            // gives null.
            return String(buffer, Charset.forName(ByteStringDecoder.decode(byteArrayOf(), 147)))
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                input?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Reached only when reading or decoding threw.
        return null
    }

}
