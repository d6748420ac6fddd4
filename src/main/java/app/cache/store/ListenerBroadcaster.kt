/*
 * Fans each session callback out to every registered listener in insertion order. Each method
 * returns at once when the set is empty. An Exception from any listener ends that loop, so later
 * listeners miss the event. The Exception is then logged with a message rebuilt from a byte array.
 * GuardedListener wraps one instance of this class and adds a second catch around it.
 */
package app.cache.store

import app.base.log.EventLogger

class ListenerBroadcaster : SessionCallback {

    /**
     * The field is public so callers add and remove listeners directly. The LinkedHashSet keeps
     * insertion order and keeps one entry when the same listener is added twice. Adding to it from
     * inside a callback makes the fail-fast iterator throw, which the catch below logs.
     */
    @JvmField
    val listeners = LinkedHashSet<SessionCallback>()

    override fun onStateChanged(enabled: Boolean) {
        try {
            if (listeners.isEmpty()) return
            // Listeners earlier in the set have already received the event when a later one
            // throws.
            for (listener in listeners) listener.onStateChanged(enabled)
        } catch (e: Exception) {
            // Decode the obfuscated log message in place
            val bytes = byteArrayOf()
            // Walking from the end backward means each byte is XORed with its predecessor's
            // still-unchanged value, because index i-1 is only rewritten after index i.
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            // The first byte has no predecessor, so it is XORed with a per-method constant
            // instead, and the result is read as UTF-8.
            bytes[0] = (216 xor bytes[0].toInt()).toByte()
            EventLogger.logError(e, String(bytes, Charsets.UTF_8))
        }
    }

    override fun onFailure(error: Throwable) {
        try {
            if (listeners.isEmpty()) return
            for (listener in listeners) listener.onFailure(error)
        } catch (e: Exception) {
            val bytes = byteArrayOf()
            for (i in 26 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (181 xor bytes[0].toInt()).toByte()
            EventLogger.logError(e, String(bytes, Charsets.UTF_8))
        }
    }

    override fun onStart() {
        try {
            if (listeners.isEmpty()) return
            for (listener in listeners) listener.onStart()
        } catch (e: Exception) {
            val bytes = byteArrayOf()
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (138 xor bytes[0].toInt()).toByte()
            EventLogger.logError(e, String(bytes, Charsets.UTF_8))
        }
    }

    override fun onCancel() {
        try {
            if (listeners.isEmpty()) return
            for (listener in listeners) listener.onCancel()
        } catch (e: Exception) {
            val bytes = byteArrayOf()
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (130 xor bytes[0].toInt()).toByte()
            EventLogger.logError(e, String(bytes, Charsets.UTF_8))
        }
    }

    override fun onFinish() {
        try {
            if (listeners.isEmpty()) return
            for (listener in listeners) listener.onFinish()
        } catch (e: Exception) {
            val bytes = byteArrayOf()
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (24 xor bytes[0].toInt()).toByte()
            EventLogger.logError(e, String(bytes, Charsets.UTF_8))
        }
    }
}
