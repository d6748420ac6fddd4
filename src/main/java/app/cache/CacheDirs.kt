/*
 * Builds a cache directory path from StorageRoots.rootPath() and StorageNames.folderName(),
 * creates the directory on disk and returns a string derived from that path. The segments are
 * joined with File.separatorChar through ByteArrayTextReaderC builders.
 */
package app.cache

import app.config.storage.paths.naming.StorageNames
import app.strings.builder.text.ByteArrayTextReaderC
import common.text.StringDecoder
import java.io.File

object CacheDirs {
    init {
        StringDecoder.decode(byteArrayOf(), 6)
    }

    /**
     * Builds the cache directory path below the storage root, creates the
     * directory if it is missing and returns the final path.
     */
    fun ensureCacheDirectory(): String {
        val cacheDirStoragePath = StorageNames.folderName()
        val rootPath = StorageRoots.rootPath()
        var dataDirStoragePath = ""
        // If the root is empty, dataDirStoragePath stays empty. The folder name is then dropped,
        // and the leaf path comes only from appendDecoded over an empty builder.
        if (rootPath.isNotEmpty()) {
            dataDirStoragePath = ByteArrayTextReaderC.appendDecoded(
                byteArrayOf(), 22,
                ByteArrayTextReaderC.newBuilder(rootPath)
                    .append(File.separatorChar)
                    .append(StringDecoder.decode(byteArrayOf(), 45))
                    .append(File.separatorChar)
            )
        }
        val cacheLeafDir = ByteArrayTextReaderC.appendDecoded(
            byteArrayOf(), 54,
            ByteArrayTextReaderC.newBuilder(
                if (dataDirStoragePath.isNotEmpty()) {
                    ByteArrayTextReaderC.newBuilder(dataDirStoragePath)
                        .append(File.separatorChar)
                        .append(cacheDirStoragePath)
                        .toString()
                } else {
                    ""
                }
            )
        )
        val cacheLeafFile = File(cacheLeafDir)
        // Any existing entry at this path, whether a file or a directory, is left as it is. mkdirs
        // also creates missing parent directories.
        if (!cacheLeafFile.exists()) {
            cacheLeafFile.mkdirs()
        }
        // The result is built by a further appendDecoded over cacheLeafDir, so it need not equal
        // the directory just created.
        return ByteArrayTextReaderC.appendDecoded(byteArrayOf(), 222, ByteArrayTextReaderC.newBuilder(cacheLeafDir))
    }
}
