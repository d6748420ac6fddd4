/*
 * Click handler that loads a page in the web page screen: it takes the screen's view model and the
 * WebView from its binding, and asks the view model to load a URL into that WebView.
 */
package app.news.detail.listeners;

import android.view.View;
import android.webkit.WebView;

import app.news.databinding.BrowserScreenBinding;
import app.protect.text.codec.bytes.TextDecoder;
import app.webpage.WebPageActivity;

import kotlin.jvm.internal.Intrinsics;
import support.strings.StringDecoder;

public final class LoadUrlClickListener implements View.OnClickListener {
    public final WebPageActivity fragment;

    @Override
    public final void onClick(View view) {
        WebPageActivity.Companion companion = WebPageActivity.Companion;
        Intrinsics.checkNotNullParameter(this.fragment, TextDecoder.decode(new byte[]{}, 117));
        NewsViewModel newsViewModel = (NewsViewModel) this.fragment.getViewModel();
        WebView webView = ((BrowserScreenBinding) this.fragment.getBinding()).webView;
        Intrinsics.checkNotNullExpressionValue(webView, StringDecoder.decode(new byte[]{}, 56));
        // Prefers the URL held by the view model; only when that is null does it fall back to the
        // activity's own URL, which is passed on as is, even if null.
        String url = ((NewsViewModel) this.fragment.getViewModel()).getUrl();
        if (url == null) {
            url = this.fragment.getUrl();
        }
        newsViewModel.loadUrl(webView, url);
    }

    public LoadUrlClickListener(WebPageActivity webPageActivity) {
        this.fragment = webPageActivity;
    }
}
