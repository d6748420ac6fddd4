/*
 * Observes load results for the hot list fragment and updates its pull-refresh layout and adapter.
 * A failed result only sets the load state to NORMAL. A successful result with null or empty data
 * sets NO_MORE. Otherwise the state goes back to NORMAL, and the data passes through the view
 * model's mergeHistory before being appended to the adapter's items.
 */
package app.prirotor.listeners;

import androidx.appcompat.widget.refresh.XSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import app.router.fragment.ScreenKey;
import app.media.model.Resource;
import app.core.feature.hotinput.databinding.FragmentHotListBinding;
import app.feed.listeners.NewsSingleViewModel;
import app.text.codec.strings.decode.TextDecoder;
import androidx.lifecycle.Observer;
import lib.strings.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

/** Shows loaded list data and updates the refresh layout's load state. */
public final class HotListObserver implements Observer<Object> {
    public final AdConfigHolder fragment;

    @Override
    public final void onChanged(Object value) {
        AdConfigHolder fragment = this.fragment;
        // The cast assumes every emitted value is a Resource. Any other type throws
        // ClassCastException.
        Resource resource = (Resource) value;
        AdConfigHolder.Companion companion = AdConfigHolder.Companion;
        Intrinsics.checkNotNullParameter(fragment, StringDecoder.decode(new byte[]{}, 7));
        List datas = (List) resource.getData();
        ScreenKey.INSTANCE.i(StringDecoder.decode(new byte[]{}, 69),
                TextDecoder.decode(new byte[]{}, 85), null);
        if (!resource.isSuccess()) {
            ((FragmentHotListBinding) fragment.getBinding()).refreshLayout.setLoadState(XSwipeRefreshLayout.LoadState.NORMAL);
        } else if (datas == null || datas.isEmpty()) {
            ((FragmentHotListBinding) fragment.getBinding()).refreshLayout.setLoadState(XSwipeRefreshLayout.LoadState.NO_MORE);
        } else {
            ((FragmentHotListBinding) fragment.getBinding()).refreshLayout.setLoadState(XSwipeRefreshLayout.LoadState.NORMAL);
            // A fresh list is copied from the current items, extended, and handed to setItems, so
            // the adapter gets a new list instead of its own list changed in place.
            List<Object> items = new ArrayList<>(fragment.getAdapter().getItems());
            // mergeHistory is called with false and the raw data. Its result, not datas itself, is
            // what gets appended.
            items.addAll(((NewsSingleViewModel) fragment.getViewModel()).mergeHistory(false, datas));
            fragment.getAdapter().setItems(items);
        }
    }

    public HotListObserver(AdConfigHolder fragment) {
        this.fragment = fragment;
    }
}
