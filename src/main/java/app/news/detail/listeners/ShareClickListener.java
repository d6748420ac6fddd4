/*
 * Click handler that ignores which view was clicked and asks the held WebPageActivity to go back
 * or finish.
 */
package app.news.detail.listeners;

import android.view.View;

import app.webpage.WebPageActivity;

public final class ShareClickListener implements View.OnClickListener {
    public final WebPageActivity target;

    /**
     * Keeps the activity reference for as long as the listener lives.
     */
    public ShareClickListener(WebPageActivity webPageActivity) {
        this.target = webPageActivity;
    }

    @Override
    public final void onClick(View view) {
        WebPageActivity webPageActivity = this.target;
        WebPageActivity.Companion launcher = WebPageActivity.Companion;
        webPageActivity.goBackOrFinish();
    }
}
