/*
 * A key-value store over a PrefsStorage that is created on the first get or put. Reads block, and
 * any failure becomes a NoSuchElementException whose message is built from the key. Failed writes
 * are silently dropped.
 */
package app.chat.presenter

import java.util.NoSuchElementException
import app.common.base.core.storage.prefs.impl.PrefsStorage
import app.common.base.core.storage.prefs.impl.PrefsStorageFactory
import app.text.format.shared.ByteArrayTextReaderC

class PreferenceStore : KeyValueStore {
    private val store: Lazy<PrefsStorage> = lazy { PrefsStorageFactory.create() }

    override fun get(key: String): String {
        return try {
            // A non-String result also throws here and is rethrown as NoSuchElementException.
            store.value.read(key).execute() as String
        } catch (e: Exception) {
            throw NoSuchElementException(ByteArrayTextReaderC.appendDecoded(byteArrayOf(), 33, StringBuilder(), key))
        }
    }

    override fun put(key: String, value: String) {
        try {
            store.value.write(key, value).execute()
        } catch (e: Exception) {
            // ignore
        }
    }
}
