// Stands in for SqlBrite's entry class (com.squareup.sqlbrite3.SqlBrite, not served), under the name the code gives
// it: its logger type and its default logger and query transformer, which the city database hands its database.
package oOO0O0.o00o0Oo.ooO0o0Oo;

import io.reactivex.rxjava3.core.ObservableTransformer;

public final class oOOOo0Oo {
    /** SqlBrite's logger. */
    public interface o000O {
        void log(String message);
    }

    /** The default logger: Android's log. */
    public static final o000O ooO0o0Oo = message -> android.util.Log.d("SqlBrite", message);

    /** The default query transformer: hands queries on as they are. */
    public static final ObservableTransformer<Object, Object> oOOOo0Oo = upstream -> upstream;

    private oOOOo0Oo() {
    }
}
