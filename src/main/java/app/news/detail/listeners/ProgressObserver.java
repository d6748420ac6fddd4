/*
 * LiveData observer that copies loading progress onto the web page screen's progress bar, using
 * each emitted Integer as the bar's progress value.
 */
package app.news.detail.listeners;

import android.widget.ProgressBar;

import app.ui.binding.base.BindingActivity;
import app.news.databinding.BrowserScreenBinding;
import app.protect.text.codec.bytes.TextDecoder;
import app.webpage.WebPageActivity;

import kotlin.jvm.internal.Intrinsics;
import support.lifecycle.LiveDataObserver;

public final class ProgressObserver implements LiveDataObserver {
    public final WebPageActivity activity;

    @Override
    public final void onChanged(Object obj) {
        BindingActivity bindingActivity = this.activity;
        Integer progress = (Integer) obj;
        WebPageActivity.Companion companion = WebPageActivity.Companion;
        Intrinsics.checkNotNullParameter(bindingActivity, TextDecoder.decode(new byte[]{}, 105));
        ProgressBar progressBar = ((BrowserScreenBinding) bindingActivity.getBinding()).progressBar;
        // A null emission throws here, before intValue() is reached; the value is applied without
        // scaling or clamping, so it should already be inside the bar's range.
        Intrinsics.checkNotNullExpressionValue(progress, TextDecoder.decode(new byte[]{}, 146));
        progressBar.setProgress(progress.intValue());
    }

    public ProgressObserver(WebPageActivity webPageActivity) {
        this.activity = webPageActivity;
    }
}
