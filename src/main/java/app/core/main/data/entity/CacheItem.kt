/*
 * Holds one log record with priority, tag, process and thread ids, message, throwable details,
 * line and extra text; every field accepts null.
 */
package app.core.main.data.entity

import app.util.text.codec.ByteStringCodec

data class CacheItem(
    val entryId: Long? = 0L, // Default value
    val priority: String?,
    val tag: String?,
    val pid: Int?,
    val tid: Int?,
    val message: String?,
    var throwableName: String?,
    var stackTrace: String? = ByteStringCodec.decode(byteArrayOf(), 207),
    val line: Int?,
    val extra: String? = "" // Default value
)
