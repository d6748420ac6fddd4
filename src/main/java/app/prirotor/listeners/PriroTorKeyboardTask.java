package app.prirotor.listeners;

import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.vellafen.apiimpl.news.ui.hot.PriroTorActivity;

import app.core.base.ui.activity.BaseBindingActivity;
import app.core.base.util.AppContextHolder;
import app.core.base.util.KeyboardResultReceiver;
import app.core.feature.news.databinding.ActivityHotInputBinding;
import app.text.codec.strings.decode.TextDecoder;
import lib.strings.StringDecoder;
import runtime.jvm.internal.Preconditions;

/** Focuses the hot number input and shows the soft keyboard for it. */
public final class PriroTorKeyboardTask implements Runnable {
    public final PriroTorActivity activity;

    @Override
    public final void run() {
        BaseBindingActivity activity = this.activity;
        int inputType = PriroTorActivity.INPUT_TYPE;
        Preconditions.checkParam(activity, StringDecoder.decode(new byte[]{}, 38));
        View view = ((ActivityHotInputBinding) activity.getBinding()).ivHotNumberInput;
        Preconditions.checkNotNull(view, TextDecoder.decode(new byte[]{}, 247));
        Preconditions.checkParam(view, StringDecoder.decode(new byte[]{}, 132));
        Preconditions.checkParam(view, StringDecoder.decode(new byte[]{}, 209));
        Object systemService = AppContextHolder.INSTANCE.getContext()
                .getSystemService(StringDecoder.decode(new byte[]{}, 224));
        if (systemService == null) {
            throw new NullPointerException(TextDecoder.decode(new byte[]{}, 67));
        }
        InputMethodManager manager = (InputMethodManager) systemService;
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        Handler handler = new Handler();
        manager.showSoftInput(view, 0, new KeyboardResultReceiver(handler));
        manager.toggleSoftInput(2, 1);
    }

    public PriroTorKeyboardTask(PriroTorActivity activity) {
        this.activity = activity;
    }
}
