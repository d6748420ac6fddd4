/*
 * Click handler that makes the tabs fragment it was built with load its tabs again, by calling
 * loadTabs() after a null check.
 */
package app.ui.tabs.listener;

import android.view.View;

import app.protect.text.codec.bytes.TextDecoder;
import kotlin.jvm.internal.Intrinsics;

public final class ReloadClickListener implements View.OnClickListener {
    public final NewsMultiFragment fragment;

    @Override
    public final void onClick(View view) {
        NewsMultiFragment.Companion companion = NewsMultiFragment.Companion;
        Intrinsics.checkNotNullParameter(this.fragment, TextDecoder.decode(new byte[]{}, 123));
        this.fragment.loadTabs();
    }

    public ReloadClickListener(NewsMultiFragment newsMultiFragment) {
        this.fragment = newsMultiFragment;
    }
}
