/*
 * LiveData observer that shows or hides the web page screen's loading indicator from an emitted
 * Boolean loaded flag.
 */
package app.news.detail.listeners;

import app.ui.binding.base.BindingActivity;
import app.news.databinding.BrowserScreenBinding;
import app.webpage.WebPageActivity;

import kotlin.jvm.internal.Intrinsics;
import support.lifecycle.LiveDataObserver;
import support.strings.StringDecoder;

public final class VisibilityObserver implements LiveDataObserver {
    public final WebPageActivity fragment;

    @Override
    public final void onChanged(Object obj) {
        BindingActivity activity = this.fragment;
        Boolean loaded = (Boolean) obj;
        WebPageActivity.Companion companion = WebPageActivity.Companion;
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(new byte[]{}, 52));
        // A null flag throws here rather than being treated as false.
        Intrinsics.checkNotNullExpressionValue(loaded, StringDecoder.decode(new byte[]{}, 96));
        // True hides the loading view with GONE (8), so it takes no layout space; false shows it
        // again with VISIBLE (0).
        if (loaded) {
            ((BrowserScreenBinding) activity.getBinding()).loadingLayout.loadingView.setVisibility(8);
        } else {
            ((BrowserScreenBinding) activity.getBinding()).loadingLayout.loadingView.setVisibility(0);
        }
    }

    public VisibilityObserver(WebPageActivity webPageActivity) {
        this.fragment = webPageActivity;
    }
}
