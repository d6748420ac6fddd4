/*
 * File helpers for the cache scan: turning optional paths into File objects, summing a directory
 * tree's size, finding the external storage root, building a per-package path, and deleting files
 * or trees. Deletion goes through delete(File), which sends directories to the depth-first
 * deleteRecursively and removes plain files directly.
 */
package app.cache

import android.os.Environment
import app.strings.builder.BuilderStringDecoder
import app.strings.bytes.ByteStringDecoder
import codec.text.StringDecoder
import java.io.File

/**
 * 文件操作工具
 */
object FileUtils2 {


    fun toFile(path: String?): File? {
        return if (path.isNullOrEmpty()) null else File(path)
    }


    /**
     * Anything that is not an existing directory, including a plain file, gives 0. For example,
     * files of 10 and 20 bytes plus a subfolder holding 5 bytes give 35.
     */
    fun sizeOf(path: File): Long {
        if (!(path.exists() && path.isDirectory)) return 0
        var size: Long = 0
        val files = path.listFiles()
        if (files != null && files.isNotEmpty()) {
            for (file in files) {
                size += if (file.isDirectory) {
                    sizeOf(file)
                } else {
                    file.length()
                }
            }
        }
        return size
    }

    /**
     * Returns an empty string unless the storage state matches the decoded constant, so callers
     * check for emptiness.
     */
    fun getExternalStorageDir(): String {
        var dir: String = ""
        val state: String = Environment.getExternalStorageState()
        if (state.equals(StringDecoder.decode(byteArrayOf(), 164))) {
            dir = Environment.getExternalStorageDirectory().absolutePath
        }
        return dir
    }
    /**
     * 拼接包含包名的目录路径
     * @param packageName 目标应用的包名
     */
    fun getCachePathFor(packageName: String): String {
        // The builder holds a decoded prefix, separator, decoded segment, separator, the package
        // name and a trailing separator before it goes to BuilderStringDecoder.
        return BuilderStringDecoder.decode(byteArrayOf(), 90,StringBuilder().apply {
            append(StringDecoder.decode(byteArrayOf(), 33))
            append(File.separatorChar)
            append(ByteStringDecoder.decode(byteArrayOf(), 151))
            append(File.separatorChar)
            append(packageName)
            append(File.separatorChar)
        })
    }

    fun delete(path: String?): Boolean {
        return delete(toFile(path))
    }

    fun delete(file: File?): Boolean {
        if (file == null) {
            return false
        }
        // A path that does not exist counts as already deleted and returns true.
        return if (file.isDirectory) {
            deleteRecursively(file)
        } else (!file.exists() || file.isFile && file.delete())
    }

    /**
     * Children go first because File.delete fails on a non-empty directory. The first failure
     * returns false and leaves the rest in place. A missing file returns true and a non-directory
     * returns false.
     */
    fun deleteRecursively(file: File): Boolean {
        if (!file.exists()) {
            return true
        }
        if (!file.isDirectory) {
            return false
        }
        val files = file.listFiles()
        if (files != null && files.isNotEmpty()) {
            for (sub in files) {
                if (sub.isFile) {
                    if (!sub.delete()) {
                        return false
                    }
                } else if (sub.isDirectory) {
                    if (!deleteRecursively(sub)) {
                        return false
                    }
                }
            }
        }
        return file.delete()
    }

}
