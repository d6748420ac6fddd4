/*
 * Consumer that runs the wrapped Runnable when it receives TRUE and otherwise only logs an
 * informational message through the shared ad logger.
 */
package app.cache.store;

import app.log.EventLogger;
import kotlin.text.Charsets;
import io.reactivex.rxjava3.functions.Consumer;

public final class RunOnTrue implements Consumer {
    public final Runnable task;

    public RunOnTrue(Runnable task) {
        this.task = task;
    }

    @Override
    public final void accept(Object value) {
        Runnable action = this.task;
        boolean result = (Boolean) value;
        if (!result) {
            EventLogger.AdLogger logger = AppConfig.prefs;
            byte[] data = new byte[20];
            int prev;
            for (int index = 19; index >= 1; index = prev) {
                byte current = data[index];
                prev = index - 1;
                data[index] = (byte) (current ^ data[prev]);
            }
            data[0] = (byte) ((byte) 94 ^ data[0]);
            logger.info(new String(data, Charsets.UTF_8));
        } else {
            // Unlike ResultHandler, this does not catch exceptions from the task, so they
            // propagate to the caller of accept.
            action.run();
        }

    }
}
