package app.prirotor.listeners;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.text.codec.strings.decode.TextDecoder;
import runtime.jvm.internal.Preconditions;

/** Closes the activity hosting the list fragment. */
public final class FragmentFinishListener implements View.OnClickListener {
    public final ListFragment fragment;

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        ListFragment.Companion companion = ListFragment.Companion;
        Preconditions.checkParam(fragment, TextDecoder.decode(new byte[]{}, 247));
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    public FragmentFinishListener(ListFragment fragment) {
        this.fragment = fragment;
    }
}
