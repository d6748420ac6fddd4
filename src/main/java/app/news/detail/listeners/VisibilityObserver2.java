/*
 * Observer that shows or hides the cityName view in the activity's browser-screen binding,
 * following each emitted Boolean.
 */
package app.news.detail.listeners;

import app.base.BaseActivity;
import app.news.databinding.BrowserScreenBinding;
import app.webpage.WebPageActivity;

import androidx.lifecycle.Observer;

public final class VisibilityObserver2 implements Observer {
    public final WebPageActivity target;

    public VisibilityObserver2(WebPageActivity webPageActivity) {
        this.target = webPageActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        WebPageActivity webPageActivity = this.target;
        // The cast assumes each emitted value is a Boolean, and a null value would fail when
        // unboxed below.
        Boolean bool = (Boolean) obj;
        WebPageActivity.Companion launcher = WebPageActivity.Companion;
        // True maps to View.VISIBLE (0) and false to View.GONE (8), so a hidden city name takes no
        // layout space.
        if (bool.booleanValue()) {
            ((BrowserScreenBinding) webPageActivity.getBinding()).cityName.setVisibility(0);
        } else {
            ((BrowserScreenBinding) webPageActivity.getBinding()).cityName.setVisibility(8);
        }
    }
}
