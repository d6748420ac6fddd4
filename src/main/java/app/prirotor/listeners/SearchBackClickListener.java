/*
 * Back-button handler for PriroTorActivity that closes the screen only when validateAndSubmit
 * returns true, and otherwise leaves the activity open.
 */
package app.prirotor.listeners;

import android.view.View;

import com.vellafen.apiimpl.news.ui.hot.PriroTorActivity;

public final class SearchBackClickListener implements View.OnClickListener {
    public final PriroTorActivity activity;

    public SearchBackClickListener(PriroTorActivity priroTorActivity) {
        this.activity = priroTorActivity;
    }

    @Override
    public final void onClick(View view) {
        PriroTorActivity priroTorActivity = this.activity;
        int mode = PriroTorActivity.DEFAULT_INDEX;
        if (priroTorActivity.validateAndSubmit()) {
            priroTorActivity.finish();
        }
    }
}
