/*
 * Keeps a response status in memory, stores it through a file helper and app preferences, and
 * reads two long timestamps from preferences. File writes and reads share fileMutex and run on the
 * IO dispatcher. Status reads prefer the in-memory copy.
 */
package app.ad.net

import app.core.base.codec.ByteDecoder
import app.data.prefs.AppPrefsUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx3.await
import app.text.reader.codec.ByteArrayTextReaderC
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

object OnlinePersistence {
    @JvmField
    val RESP_AT_KEY: String
    @JvmField
    val RESP_STATUS_KEY: String
    @JvmField
    val UPDATE_TIME_KEY: String

    // Storage keys are kept encoded and decoded when the object is loaded.
    init {
        val respAtBytes = byteArrayOf()
        ByteDecoder.decode(respAtBytes, 19)
        RESP_AT_KEY = String(respAtBytes, Charsets.UTF_8)
        val respStatusBytes = byteArrayOf()
        RESP_STATUS_KEY = ByteArrayTextReaderC.decodeString(respStatusBytes, 148, respStatusBytes, Charsets.UTF_8)
        val updateTimeBytes = byteArrayOf()
        UPDATE_TIME_KEY = ByteArrayTextReaderC.decodeString(updateTimeBytes, 154, updateTimeBytes, Charsets.UTF_8)
    }

    @JvmField
    val fileMutex = Mutex()
    @JvmField
    val respStatus = AtomicReference<String?>()

    suspend fun setRespStatus(resp:String){
        // The in-memory copy is updated before taking the lock, so getRespStatus can return the
        // new value while the file write is still waiting.
        respStatus.compareAndSet(respStatus.get(),resp)
        fileMutex.withLock {
            withContext(Dispatchers.IO){
                putStringFile(RESP_STATUS_KEY,resp)
            }
            AppPrefsUtils.instance.put(RESP_STATUS_KEY,resp)
        }
    }

    suspend fun getRespAt():Long{
        // Suspends until the preferences read completes and yields 0 when nothing is stored under
        // the key.
        return AppPrefsUtils.instance.getLong(RESP_AT_KEY,0).await()
    }


    suspend fun getUpdateTime():Long{
        return AppPrefsUtils.instance.getLong(UPDATE_TIME_KEY,0).await()
    }

    suspend fun getRespStatus():String?{
        val result = respStatus.get()
        // Taking the same lock as setRespStatus keeps this file read from running alongside that
        // method's file write.
        val re = fileMutex.withLock {
                withContext(Dispatchers.IO){
                    getStringFile(RESP_STATUS_KEY)
                }
          }
            // The in-memory status wins; the file copy is used only when it is missing.
            if(result.isNullOrEmpty()){
                return re
            }
        return result
    }

}
