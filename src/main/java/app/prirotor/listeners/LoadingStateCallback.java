/*
 * Callback that clears the loading flag on the fragment's FrameViewHolder view model when its
 * single no-argument method fires.
 */
package app.prirotor.listeners;

import app.base.BaseFragment;

import oO00OO00.oOOOo0Oo.o0OOo0o0.oO0OooOo.o000O;

public final class LoadingStateCallback implements o000O {
    public final AdConfigHolder presenter;

    public LoadingStateCallback(AdConfigHolder adConfigHolder) {
        this.presenter = adConfigHolder;
    }

    @Override
    public final void ooO0o0Oo() {
        // The holder is read through its BaseFragment type to reach getViewModel, and the result
        // is then cast to FrameViewHolder.
        BaseFragment adConfigHolder = this.presenter;
        AdConfigHolder.Companion companion = AdConfigHolder.Companion;
        ((FrameViewHolder) adConfigHolder.getViewModel()).setLoading(false);
    }
}
