package app.prirotor.listeners;

import android.view.View;

import com.vellafen.apiimpl.news.appwidget.hot.HotWidgetProvider;
import com.vellafen.apiimpl.news.ui.hot.PriroTorActivity;

import app.core.feature.news.databinding.ActivityHotInputBinding;
import app.widget.hot.updater.HotWidgetUpdater;
import app.text.codec.strings.decode.TextDecoder;
import runtime.jvm.internal.Preconditions;

/** Saves the entered hot number for the widget, refreshes the widget and closes the input screen. */
public final class PriroTorSaveListener implements View.OnClickListener {
    public final PriroTorActivity activity;

    @Override
    public final void onClick(View view) {
        PriroTorActivity activity = this.activity;
        int inputType = PriroTorActivity.INPUT_TYPE;
        Preconditions.checkParam(activity, TextDecoder.decode(new byte[]{}, 26));
        String hotNumber = ((ActivityHotInputBinding) activity.getBinding()).ivHotNumberInput.getText().toString();
        HotWidgetProvider.holder.save(hotNumber);
        HotWidgetUpdater.providerProxy.update();
        activity.finish();
    }

    public PriroTorSaveListener(PriroTorActivity activity) {
        this.activity = activity;
    }
}
