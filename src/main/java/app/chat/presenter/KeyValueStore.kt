/*
 * Contract for reading and writing string values by string key, where writes may throw
 * IOException.
 */
package app.chat.presenter

import java.io.IOException

interface KeyValueStore {
    fun get(key: String): String?

    @Throws(IOException::class)
    fun put(key: String, value: String)
}
