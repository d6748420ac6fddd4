/*
 * LiveData observer that shows each emitted String as the title text of the web page screen.
 */
package app.news.detail.listeners;

import app.ui.binding.base.BindingActivity;
import app.news.databinding.BrowserScreenBinding;
import app.protect.text.codec.bytes.TextDecoder;
import app.webpage.WebPageActivity;

import kotlin.jvm.internal.Intrinsics;
import support.lifecycle.LiveDataObserver;

public final class TitleObserver implements LiveDataObserver {
    public final WebPageActivity fragment;

    @Override
    public final void onChanged(Object obj) {
        BindingActivity activity = this.fragment;
        String str = (String) obj;
        WebPageActivity.Companion companion = WebPageActivity.Companion;
        Intrinsics.checkNotNullParameter(activity, TextDecoder.decode(new byte[]{}, 194));
        // A null title is skipped, so the title already shown stays in place; an empty string
        // still replaces it.
        if (str != null) {
            ((BrowserScreenBinding) activity.getBinding()).titleView.setText(str);
        }
    }

    public TitleObserver(WebPageActivity webPageActivity) {
        this.fragment = webPageActivity;
    }
}
