/*
 * Error consumer that logs each received Throwable as an error through the shared ad logger. Its
 * message is built from a byte array by XOR-ing each byte with the one before it, from the last
 * index down.
 */
package app.cache.store;

import app.log.EventLogger;
import kotlin.text.Charsets;
import io.reactivex.rxjava3.functions.Consumer;

public final class ErrorLogger implements Consumer {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    @Override
    public final void accept(Object value) {
        // The cast assumes only Throwables arrive, and anything else throws ClassCastException.
        Throwable error = (Throwable) value;
        StatusReceiver instance = StatusReceiver.instance;
        EventLogger.AdLogger logger = AppConfig.prefs;
        byte[] data = new byte[17];
        int prev;
        for (int index = 16; index >= 1; index = prev) {
            byte current = data[index];
            prev = index - 1;
            data[index] = (byte) (current ^ data[prev]);
        }
        data[0] = (byte) ((byte) 41 ^ data[0]);
        logger.logError(error, new String(data, Charsets.UTF_8));
    }
}
