/*
 * Startup hook that registers a permanent foreground observer and calls the subclass's init() each
 * time the flag turns true, so init() can run many times.
 */
package app.init

import android.content.Context

import androidx.startup.Initializer

import app.lifecycle3.AppState

abstract class ConditionalInitializer : Initializer<Boolean> {

    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return ArrayList()
    }


    override fun create(context: Context): Boolean {
        // Runs init() whenever the observed flag reports true.
        AppState.getInstance().isForeground.observeForever {
            if (it) {
                init()
            }
        }
        // Reports true at once, before init() may have run.
        return true;
    }

    abstract fun init()


}
