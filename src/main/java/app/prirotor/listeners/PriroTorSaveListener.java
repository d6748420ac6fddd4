/*
 * Click handler for the input screen's save action. It reads the search field's text, stores it as
 * the hot widget keyword, triggers a widget update and closes the activity.
 */
package app.prirotor.listeners;

import android.view.View;

import com.vellafen.apiimpl.news.appwidget.hot.HotWidgetProvider;
import com.vellafen.apiimpl.news.ui.hot.PriroTorActivity;

import app.core.news.ui.databinding.HotInputBinding;
import app.widget.hot.updater.HotWidgetUpdater;
import app.text.codec.strings.decode.TextDecoder;
import kotlin.jvm.internal.Intrinsics;

/** Saves the entered hot number for the widget, refreshes the widget and closes the input screen. */
public final class PriroTorSaveListener implements View.OnClickListener {
    public final PriroTorActivity activity;

    @Override
    public final void onClick(View view) {
        PriroTorActivity activity = this.activity;
        int inputType = PriroTorActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(activity, TextDecoder.decode(new byte[]{}, 26));
        // The text is taken as it stands, with no trimming or check, so an empty field stores an
        // empty keyword.
        String hotNumber = activity.getBinding().searchEdit.getText().toString();
        // The keyword is set before update() runs, so the update happens after the new value is in
        // place.
        HotWidgetProvider.Companion.setKeyword(hotNumber);
        HotWidgetUpdater.INSTANCE.update();
        activity.finish();
    }

    public PriroTorSaveListener(PriroTorActivity activity) {
        this.activity = activity;
    }
}
