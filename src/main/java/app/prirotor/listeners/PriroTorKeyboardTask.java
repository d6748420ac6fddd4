/*
 * Runnable that gives the input screen's search field focus and opens the soft keyboard for it.
 * The InputMethodManager comes from the app-wide context held by AppContext.
 */
package app.prirotor.listeners;

import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.vellafen.apiimpl.news.ui.hot.PriroTorActivity;

import android.os.ResultReceiver;
import app.cache.AppContext;
import app.text.codec.strings.decode.TextDecoder;
import lib.strings.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

/** Focuses the hot number input and shows the soft keyboard for it. */
public final class PriroTorKeyboardTask implements Runnable {
    public final PriroTorActivity activity;

    @Override
    public final void run() {
        PriroTorActivity activity = this.activity;
        int inputType = PriroTorActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(new byte[]{}, 38));
        View view = activity.getBinding().searchEdit;
        Intrinsics.checkNotNull(view, TextDecoder.decode(new byte[]{}, 247));
        Intrinsics.checkNotNullParameter(view, StringDecoder.decode(new byte[]{}, 132));
        Intrinsics.checkNotNullParameter(view, StringDecoder.decode(new byte[]{}, 209));
        // The service is looked up through the app-wide context, not the activity. A null result
        // becomes an explicit NullPointerException before the cast.
        Object systemService = AppContext.INSTANCE.getContext()
                .getSystemService(StringDecoder.decode(new byte[]{}, 224));
        if (systemService == null) {
            throw new NullPointerException(TextDecoder.decode(new byte[]{}, 67));
        }
        InputMethodManager manager = (InputMethodManager) systemService;
        // The view is made focusable, including in touch mode, because requestFocus does not move
        // focus to a view that cannot take it.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        // new Handler() binds to the calling thread's Looper, so run must execute on a thread that
        // has one, such as the main thread.
        Handler handler = new Handler();
        manager.showSoftInput(view, 0, new ResultReceiver(handler));
        // Flags 2 and 1 are InputMethodManager.SHOW_FORCED and HIDE_IMPLICIT_ONLY. This toggle is
        // issued after showSoftInput as a second request for the keyboard.
        manager.toggleSoftInput(2, 1);
    }

    public PriroTorKeyboardTask(PriroTorActivity activity) {
        this.activity = activity;
    }
}
