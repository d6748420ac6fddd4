package app.prirotor.listeners;

import java.util.List;

import app.ad.host.OverlayHandler;
import ads.cpu.feed.BinderHelpersKt;
import app.log.AdLogger;
import app.media.model.Resource;
import app.news.model.CloseableItem;
import app.router.fragment.ScreenKey;
import app.screen.ActionViewHolder;
import app.strings.ByteStringDecoder;
import app.ui.pagedata.LifecycleHandler;
import app.ui.pagedata.TypedItem;

import oO00OO00.o0O00o.ooOo0Oo_2;
import oO00OO00.o0O0O00.o0Oo0oO0;

public final class ResultListObserver implements o0Oo0oO0 {
    public final AdConfigHolder presenter;

    public ResultListObserver(AdConfigHolder adConfigHolder) {
        this.presenter = adConfigHolder;
    }

    @Override
    public final void onChanged(Object obj) {
        AdConfigHolder adConfigHolder = this.presenter;
        Resource resource = (Resource) obj;
        AdConfigHolder.Companion companion = AdConfigHolder.Companion;
        ((ActionViewHolder) adConfigHolder.getBinding()).swipeRefresh.setRefreshing(false);
        if (resource.isSuccess()) {
            List data = (List) resource.data;
            if (data != null && !data.isEmpty()) {
                BinderHelpersKt binderHelpers = BinderHelpersKt.INSTANCE;
                List<TypedItem> list = BinderHelpersKt.toTypedItems(data);
                AdLogger.log$default(ScreenKey.instance, ooOo0Oo_2.ooOooO0O(new byte[]{}, 192),
                        ByteStringDecoder.decode(new byte[]{}, 132), null, 4, null);
                if (((ActionViewHolder) adConfigHolder.getBinding()).recyclerView.getAdapter() == null) {
                    ((ActionViewHolder) adConfigHolder.getBinding()).recyclerView.setAdapter(adConfigHolder.getAdapter());
                }
                // Release the overlays of the items that are about to be replaced
                for (Object next : adConfigHolder.getAdapter().items) {
                    if (next instanceof CloseableItem) {
                        OverlayHandler overlay = ((CloseableItem) next).overlay;
                        if (overlay == null) {
                            continue;
                        }
                        overlay.close();
                    }
                }
                adConfigHolder.getAdapter().submitList(((FrameViewHolder) adConfigHolder.getViewModel()).buildItems(true, list));
            } else if (adConfigHolder.getAdapter().items.isEmpty()) {
                ((ActionViewHolder) adConfigHolder.getBinding()).emptyState.emptyView.setVisibility(0);
            }
        } else {
            AdLogger.log$default(ScreenKey.instance, ByteStringDecoder.decode(new byte[]{}, 47),
                    ooOo0Oo_2.ooOooO0O(new byte[]{}, 17) + resource.code
                    + ByteStringDecoder.decode(new byte[]{}, 192) + resource.message, null, 4, null);
            if (adConfigHolder.getAdapter().items.isEmpty()) {
                ((ActionViewHolder) adConfigHolder.getBinding()).emptyState.emptyView.setVisibility(0);
            }
        }
        FrameViewHolder frameViewHolder = (FrameViewHolder) adConfigHolder.getViewModel();
        LifecycleHandler lifecycleHandler = frameViewHolder.lifecycleHandler;
        if (lifecycleHandler != null) {
            lifecycleHandler.onVisibilityChanged(resource.isSuccess());
        }
    }
}
