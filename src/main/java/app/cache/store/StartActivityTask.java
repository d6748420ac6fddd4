/*
 * Launches the app's entry activity for a receiver. It picks SecondaryEntry or AppEntry from the
 * launch mode and builds an explicit Intent from the application component, copying the held
 * extras when there are any. In debug mode it logs the target class. IntentDecorator then adjusts
 * the intent before ActivityStarter starts it, and finally an event is dispatched with empty
 * parameters.
 */
package app.cache.store;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;

import app.cache.mapping.DebugFlagManager;
import app.cache.mapping.EventDispatcher;
import app.core.di.AppComponentHolder;
import app.cache.launch.intent.IntentDecorator;
import app.cache.navigation.starter.ActivityStarter;
import app.util.text.codec.impl.StringCodec;
import app.entry.AppEntry;
import entry.alias.secondary.SecondaryEntry;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

public final class StartActivityTask implements Runnable {
    public final StatusReceiver context;
    public final Bundle extras;

    public StartActivityTask(StatusReceiver context, Bundle extras) {
        this.context = context;
        this.extras = extras;
    }

    @Override
    public final void run() {
        StatusReceiver receiver = this.context;
        Bundle bundle = this.extras;
        Objects.requireNonNull(receiver);
        Class target = LaunchMode.isAlternate() ? SecondaryEntry.class : AppEntry.class;
        AppComponentHolder.BaseAppComponent component = AppComponentHolder.INSTANCE.getBaseAppComponent();
        // Throws if the component holder was never initialised. The throw null only satisfies flow
        // analysis, since the call above always throws.
        if (component == null) {
            Intrinsics.throwUninitializedPropertyAccessException("baseAppComponent");
            throw null;
        }
        Application application = component.getApplication();
        Intent intent = new Intent(application, target);
        // Empty extras are skipped, and a null bundle would throw NullPointerException here.
        if (!bundle.isEmpty()) {
            intent.putExtras(bundle);
        }

        if (DebugFlagManager.checkDebugFlag()) {
            ComponentName componentName = intent.getComponent();
            // The class-based constructor sets the component, but a null class name would still
            // print as null through string concatenation.
            String className = componentName == null ? null : componentName.getClassName();
            AppConfig.prefs.debug(StringCodec.decode(new byte[]{}, 121) + className);
        }
        // Decoration happens before the start so that its changes apply to the launched intent.
        IntentDecorator.INSTANCE.decorate(intent);
        ActivityStarter starter = ActivityStarter.INSTANCE;
        // The component is read again with the same uninitialised check instead of reusing the
        // earlier one.
        AppComponentHolder.BaseAppComponent appComponent = AppComponentHolder.INSTANCE.getBaseAppComponent();
        if (appComponent == null) {
            Intrinsics.throwUninitializedPropertyAccessException("baseAppComponent");
            throw null;
        }
        starter.start(appComponent.getApplication(), intent);
        Map<String, String> params = Collections.emptyMap();
        byte[] data = new byte[19];
        int prev;
        for (int index = 18; index >= 1; index = prev) {
            byte current = data[index];
            prev = index - 1;
            data[index] = (byte) (current ^ data[prev]);
        }
        data[0] = (byte) ((byte) 135 ^ data[0]);
        Charset charset = Charsets.UTF_8;
        EventDispatcher.dispatchEvent(new String(data, charset), params);
    }
}
