/*
 * Click handler that finishes whatever activity the given fragment is currently attached to.
 */
package app.prirotor.listeners;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.text.codec.strings.decode.TextDecoder;
import kotlin.jvm.internal.Intrinsics;

/** Closes the activity hosting the list fragment. */
public final class FragmentFinishListener implements View.OnClickListener {
    public final AdConfigHolder fragment;

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        AdConfigHolder.Companion companion = AdConfigHolder.Companion;
        // Throws if the stored fragment reference is null.
        Intrinsics.checkNotNullParameter(fragment, TextDecoder.decode(new byte[]{}, 247));
        Activity activity = fragment.getActivity();
        // getActivity returns null for a detached fragment, so the click then does nothing instead
        // of throwing.
        if (activity != null) {
            activity.finish();
        }
    }

    public FragmentFinishListener(AdConfigHolder fragment) {
        this.fragment = fragment;
    }
}
