/*
 * Keyboard action handler that treats the search IME action as a submit and finishes the activity
 * when validateAndSubmit returns true.
 */
package app.prirotor.listeners;

import android.view.KeyEvent;
import android.widget.TextView;

import com.vellafen.apiimpl.news.ui.hot.PriroTorActivity;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final PriroTorActivity activity;

    public SearchEditorActionListener(PriroTorActivity priroTorActivity) {
        this.activity = priroTorActivity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        PriroTorActivity priroTorActivity = this.activity;
        int mode = PriroTorActivity.DEFAULT_INDEX;
        // 3 is EditorInfo.IME_ACTION_SEARCH, and returning false for any other action lets the
        // system handle it as usual.
        if (i != 3) {
            return false;
        }
        if (priroTorActivity.validateAndSubmit()) {
            priroTorActivity.finish();
        }
        // Returns true even when validation fails, so the search action is always consumed and not
        // handled further.
        return true;
    }
}
