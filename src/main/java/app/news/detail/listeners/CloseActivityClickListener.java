/*
 * Click handler that closes the web page screen it was built with: each click null-checks the
 * stored activity and then calls finish() on it.
 */
package app.news.detail.listeners;

import android.app.Activity;
import android.view.View;

import app.webpage.WebPageActivity;

import kotlin.jvm.internal.Intrinsics;
import support.strings.StringDecoder;

public final class CloseActivityClickListener implements View.OnClickListener {
    public final WebPageActivity activity;

    @Override
    public final void onClick(View view) {
        Activity currentActivity = this.activity;
        WebPageActivity.Companion companion = WebPageActivity.Companion;
        Intrinsics.checkNotNullParameter(currentActivity, StringDecoder.decode(new byte[]{}, 78));
        currentActivity.finish();
    }

    public CloseActivityClickListener(WebPageActivity webPageActivity) {
        this.activity = webPageActivity;
    }
}
