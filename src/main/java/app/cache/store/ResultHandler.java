/*
 * Consumes a Boolean result for a receiver. TRUE runs the stored action, and FALSE logs a warning
 * and dispatches an event built with the receiver's event parameters.
 */
package app.cache.store;

import java.util.Objects;

import app.cache.mapping.EventDispatcher;
import app.log.EventLogger;
import kotlin.text.Charsets;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

public final class ResultHandler implements Consumer {
    public final StatusReceiver context;
    public final Action task;

    public ResultHandler(StatusReceiver context, Action task) {
        this.context = context;
        this.task = task;
    }

    @Override
    public final void accept(Object value) {
        StatusReceiver receiver = this.context;
        Action action = this.task;
        Boolean result = (Boolean) value;
        // The receiver is checked before branching, so a null receiver fails even on a TRUE result
        // that never uses it.
        Objects.requireNonNull(receiver);
        if (!result) {
            EventLogger.AdLogger logger = AppConfig.prefs;
            // Each message array becomes text by XOR-ing every byte with its predecessor from the
            // last index down, then XOR-ing the first byte with a fixed constant.
            byte[] data = new byte[11];
            int prev;
            for (int index = 10; index >= 1; index = prev) {
                byte current = data[index];
                prev = index - 1;
                data[index] = (byte) (current ^ data[prev]);
            }
            data[0] = (byte) ((byte) 19 ^ data[0]);
            logger.warn(new String(data, Charsets.UTF_8));
            byte[] eventData = new byte[18];
            int eventPrev;
            for (int index = 17; index >= 1; index = eventPrev) {
                byte current = eventData[index];
                eventPrev = index - 1;
                eventData[index] = (byte) (current ^ eventData[eventPrev]);
            }
            eventData[0] = (byte) ((byte) 53 ^ eventData[0]);
            EventDispatcher.dispatchEvent(new String(eventData, Charsets.UTF_8), receiver.eventParams(4));
        } else {
            // Failures from the action are printed and swallowed, so they never reach the
            // subscriber's error path.
            try {
                action.run();
            } catch (Throwable error) {
                error.printStackTrace();
            }
        }

    }
}
