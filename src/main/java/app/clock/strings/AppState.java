/*
 * Holds app-wide state in one lazily created shared instance: a timestamp, an initialized flag,
 * and atomic ready and loaded flags that isReady and isLoaded read.
 */
package app.clock.strings;

import java.util.concurrent.atomic.AtomicBoolean;

public class AppState {

    public static AppState instance;

    public long lastTimestamp = 0L;

    public final AtomicBoolean readyFlag = new AtomicBoolean(false);

    public volatile boolean initialized = false;

    public final AtomicBoolean loadedFlag = new AtomicBoolean(false);

    public AppState() {
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }

    /**
     * Builds the instance on the first call and returns that same object afterwards, unless the
     * public field is reassigned.
     */
    public static AppState getInstance() {
        if (instance == null) {
            instance = new AppState();
        }
        return instance;
    }

    public boolean isReady() {
        return readyFlag.get();
    }

    public boolean isLoaded() {
        return loadedFlag.get();
    }
}
