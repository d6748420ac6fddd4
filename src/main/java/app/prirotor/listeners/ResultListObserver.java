/*
 * Observer of Resource results for a hot-list screen. It stops the refresh spinner first. On a
 * successful result with data, it reorders the items, attaches the adapter if none is set, closes
 * the overlay sessions of the current RequestKey items and replaces the list with the view model's
 * merged history. On a failure or an empty success, it shows the empty view only if nothing is
 * displayed, and both outcomes then report the success flag to the view model's optional
 * LifecycleHandler.
 */
package app.prirotor.listeners;

import java.util.List;

import app.ad.host.OverlayHandler;
import ads.cpu.feed.BinderHelpersKt;
import app.media.model.Resource;
import app.news.model.RequestKey;
import app.router.fragment.ScreenKey;
import app.core.feature.hotinput.databinding.FragmentHotListBinding;
import app.feed.listeners.NewsSingleViewModel;
import app.strings.ByteStringDecoder;
import app.ui.pagedata.LifecycleHandler;
import app.ui.pagedata.TypedItem;

import oO00OO00.o0O00o.ooOo0Oo_2;
import androidx.lifecycle.Observer;

public final class ResultListObserver implements Observer<Object> {
    public final AdConfigHolder presenter;

    public ResultListObserver(AdConfigHolder adConfigHolder) {
        this.presenter = adConfigHolder;
    }

    @Override
    public final void onChanged(Object obj) {
        AdConfigHolder adConfigHolder = this.presenter;
        Resource resource = (Resource) obj;
        AdConfigHolder.Companion companion = AdConfigHolder.Companion;
        ((FragmentHotListBinding) adConfigHolder.getBinding()).refreshLayout.setRefreshing(false);
        if (resource.isSuccess()) {
            List data = (List) resource.getData();
            if (data != null && !data.isEmpty()) {
                // The reordered list becomes the new page passed to mergeHistory below.
                List<TypedItem> list = BinderHelpersKt.moveTypeOneToFront(data);
                ScreenKey.INSTANCE.i(ooOo0Oo_2.ooOooO0O(new byte[]{}, 192),
                        ByteStringDecoder.decode(new byte[]{}, 132), null);
                // The adapter is attached only on the first non-empty success, so earlier empty or
                // failed results leave the RecyclerView without one.
                if (((FragmentHotListBinding) adConfigHolder.getBinding()).recyclerView.getAdapter() == null) {
                    ((FragmentHotListBinding) adConfigHolder.getBinding()).recyclerView.setAdapter(adConfigHolder.getAdapter());
                }
                // Release the overlays of the items that are about to be replaced
                for (Object next : adConfigHolder.getAdapter().getItems()) {
                    // Only RequestKey items carry an overlay session, and items without a session
                    // are skipped.
                    if (next instanceof RequestKey) {
                        OverlayHandler overlay = ((RequestKey) next).getSession();
                        if (overlay == null) {
                            continue;
                        }
                        overlay.close();
                    }
                }
                // mergeHistory is called with true and the new list, and its result replaces the
                // adapter's items outright, which is why the old overlays are closed first.
                adConfigHolder.getAdapter().setItems(((NewsSingleViewModel) adConfigHolder.getViewModel()).mergeHistory(true, list));
            } else if (adConfigHolder.getAdapter().getItems().isEmpty()) {
                ((FragmentHotListBinding) adConfigHolder.getBinding()).emptyState.emptyView.setVisibility(0);
            }
        } else {
            // The failure log builds its message from the resource code and message.
            ScreenKey.INSTANCE.i(ByteStringDecoder.decode(new byte[]{}, 47),
                    ooOo0Oo_2.ooOooO0O(new byte[]{}, 17) + resource.getCode()
                    + ByteStringDecoder.decode(new byte[]{}, 192) + resource.getMessage(), null);
            // Existing items stay visible after a failed refresh, and the empty view appears only
            // when there is nothing to show.
            if (adConfigHolder.getAdapter().getItems().isEmpty()) {
                ((FragmentHotListBinding) adConfigHolder.getBinding()).emptyState.emptyView.setVisibility(0);
            }
        }
        NewsSingleViewModel frameViewHolder = (NewsSingleViewModel) adConfigHolder.getViewModel();
        LifecycleHandler lifecycleHandler = frameViewHolder.getFragmentConfig();
        // The handler may be null. When it is present, it gets the same success flag, so an empty
        // success still reports true.
        if (lifecycleHandler != null) {
            lifecycleHandler.onVisibilityChanged(resource.isSuccess());
        }
    }
}
