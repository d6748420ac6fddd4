/*
 * Shared WebView download listener that hands a started download's URL to another app through an
 * Intent, so nothing is downloaded inside the WebView itself.
 */
package app.news.detail.listeners;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import app.cache.AppContext;

import support.strings.StringDecoder;

public final class DownloadIntentListener implements DownloadListener {
    public static final DownloadIntentListener INSTANCE = new DownloadIntentListener();

    @Override
    public final void onDownloadStart(String str, String str2, String str3, String str4, long j) {
        int flags = NewsViewModel.DEFAULT_INDEX;
        // Hands the download link over to an external app
        try {
            // Only the first argument, the download URL, is used; the user agent, content
            // disposition, MIME type and content length are ignored.
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, 113), Uri.parse(str));
            intent.addFlags(268435456);
            intent.addCategory(StringDecoder.decode(new byte[]{}, 33));
            AppContext.INSTANCE.getContext().startActivity(intent);
        } catch (Exception e) {
            // A failure to start the Intent is printed and swallowed, so the WebView keeps
            // running.
            e.printStackTrace();
        }
    }
}
