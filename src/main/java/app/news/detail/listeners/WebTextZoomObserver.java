/*
 * LiveData observer that applies the saved text size setting to the web page screen's WebView. The
 * emitted Resource is never read; each emission only triggers a fresh read of TextSizeSettings and
 * converts the stored level into a WebSettings text zoom percentage.
 */
package app.news.detail.listeners;

import android.webkit.WebSettings;
import android.webkit.WebView;

import app.ui.binding.base.BindingActivity;
import app.media.model.Resource;
import app.news.databinding.BrowserScreenBinding;
import app.protect.text.codec.bytes.TextDecoder;
import app.webpage.WebPageActivity;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import support.lifecycle.LiveDataObserver;
import support.strings.StringDecoder;
import common.ui.display.settings.TextSizeSettings;

public final class WebTextZoomObserver implements LiveDataObserver {
    public final WebPageActivity fragment;

    @Override
    public final void onChanged(Object obj) {
        BindingActivity activity = this.fragment;
        Resource resource = (Resource) obj;
        WebPageActivity.Companion companion = WebPageActivity.Companion;
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(new byte[]{}, 12));
        TextSizeSettings textSizeSettings = TextSizeSettings.INSTANCE;
        // The level is read again on every emission, so a changed setting takes effect at the next
        // one.
        int textZoomLevel = TextSizeSettings.getInstance().getTextSize();
        NewsViewModel newsViewModel = (NewsViewModel) activity.getViewModel();
        WebView webView = ((BrowserScreenBinding) activity.getBinding()).webView;
        Intrinsics.checkNotNullExpressionValue(webView, TextDecoder.decode(new byte[]{}, 53));
        // The view model is only null-checked; it plays no part in choosing the zoom.
        Objects.requireNonNull(newsViewModel);
        Intrinsics.checkNotNullParameter(webView, TextDecoder.decode(new byte[]{}, 193));
        WebSettings settings = webView.getSettings();
        // Worked mapping: level 1 gives 120 percent, level 2 gives 140 percent, and 0, 3 or any
        // other value gives 100.
        Intrinsics.checkNotNullExpressionValue(settings, TextDecoder.decode(new byte[]{}, 165));
        // Level 1 and 2 enlarge the page text, anything else uses the default zoom
        settings.setTextZoom(textZoomLevel != 1 ? textZoomLevel != 2 ? 100 : 140 : 120);
    }

    public WebTextZoomObserver(WebPageActivity webPageActivity) {
        this.fragment = webPageActivity;
    }
}
