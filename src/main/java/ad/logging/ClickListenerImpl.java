/*
 * Forwards Android view clicks to an AdEventReporter, always passing null as the click argument.
 */
package ad.logging;

import android.view.View;

import ad.manager.callback.timeout.AdEventReporter;

/**
 * 点击映射
 */
public final class ClickListenerImpl implements View.OnClickListener {

    public final AdEventReporter target;

    public ClickListenerImpl(AdEventReporter adEventReporter) {
        this.target = adEventReporter;
    }

    @Override
    public final void onClick(View view) {
        AdEventReporter reporter = this.target;
        // A null reporter makes the click a no-op instead of throwing.
        if (reporter != null) {
            reporter.onClick(null);
        }
    }
}
