package app.news.detail.listeners;

import app.base.BaseActivity;
import app.screen.BrowserScreenBinding;
import app.webpage.WebPageActivity;

import oO00OO00.o0O0O00.o0Oo0oO0;

public final class VisibilityObserver2 implements o0Oo0oO0 {
    public final WebPageActivity target;

    public VisibilityObserver2(WebPageActivity webPageActivity) {
        this.target = webPageActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        BaseActivity webPageActivity = this.target;
        Boolean bool = (Boolean) obj;
        WebPageActivity.Launcher launcher = WebPageActivity.Companion;
        if (bool.booleanValue()) {
            ((BrowserScreenBinding) webPageActivity.getBinding()).cityName.setVisibility(0);
        } else {
            ((BrowserScreenBinding) webPageActivity.getBinding()).cityName.setVisibility(8);
        }
    }
}
