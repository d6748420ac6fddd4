/*
 * Turns strings into hex digests and deletes files or whole directory trees. delete(path) passes
 * through toFile, and delete(File) hands directories to deleteRecursive, which clears children
 * depth-first.
 */
package app.cache

import android.content.Context
import common.text.StringDecoder
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object FileUtils {
    /**
     * Digests the UTF-8 bytes of the input. An empty input, or any exception caught below, returns
     * the input unchanged.
     */
    fun md5(isMd5: String): String {
        val str = isMd5
        if (str.isEmpty()) return str
        try {
            val digest = MessageDigest.getInstance(StringDecoder.decode(byteArrayOf(), 30))
            val result: ByteArray = digest.digest(isMd5.toByteArray(Charsets.UTF_8))
            val sb = StringBuffer()
            for (b in result) {
                // Masking with 0xFF makes the byte unsigned, so byte -1 gives "ff" rather than
                // "ffffffff".
                var str2: String? = Integer.toHexString(b.toInt() and 0xFF)
                // Values 0 to 15 produce a single hex digit, so a decoded prefix is added in
                // front.
                if (str2?.length == 1) {
                    str2 = StringDecoder.decode(byteArrayOf(), 207) + str2
                }
                sb.append(str2)
            }
            val str11: String = sb.toString()
            return str11
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return isMd5
    }

    fun delete(path: String?): Boolean {
        return delete(toFile(path))
    }

    fun toFile(path: String?): File? {
        if (path == null || path.isEmpty()) {
            return null
        }
        return File(path)
    }

    fun getCacheDirectory(context: Context): File {
        // Falls back to the internal cache directory when getExternalCacheDir returns null.
        val appCacheDir = context.getExternalCacheDir() ?: context.getCacheDir()
        return appCacheDir
    }

    fun delete(file: File?): Boolean {
        if (file == null) return false
        if (file.isDirectory) {
            return deleteRecursive(file)
        }
        // A missing entry counts as deleted. An existing entry that is neither a file nor a
        // directory returns false.
        return !file.exists() || (file.isFile() && file.delete())
    }

    fun deleteRecursive(fileOrDirectory: File): Boolean {
        if (!fileOrDirectory.exists()) return true // 文件不存在，很自然，删除完毕
        if (!fileOrDirectory.isDirectory) return false // 输入的并不是文件夹，直接失败
        val files = fileOrDirectory.listFiles()
        // A null result from listFiles is treated like an empty directory, so only the final
        // delete decides the result.
        if (files != null && files.isNotEmpty()) { // The directory is not empty.
            for (child in files) {
                if (child.isFile) {
                    // The walk stops at the first failure, and children deleted before it stay
                    // deleted.
                    if (!child.delete()) return false // 删除不成功
                } else if (child.isDirectory) {
                    if (!deleteRecursive(child)) return false
                }
            }
        }
        return fileOrDirectory.delete()
    }
}
