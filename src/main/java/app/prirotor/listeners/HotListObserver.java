package app.prirotor.listeners;

import androidx.appcompat.widget.refresh.XSwipeRefreshLayout;

import java.util.List;

import app.core.base.ad.log.AdLogger;
import app.router.fragment.ScreenKey;
import app.media.model.Resource;
import app.core.feature.news.databinding.FragmentHotListBinding;
import app.text.codec.strings.decode.TextDecoder;
import lib.lifecycle.LiveDataObserver;
import lib.strings.StringDecoder;
import runtime.jvm.internal.Preconditions;

/** Shows loaded list data and updates the refresh layout's load state. */
public final class HotListObserver implements LiveDataObserver {
    public final ListFragment fragment;

    @Override
    public final void onChanged(Object value) {
        ListFragment fragment = this.fragment;
        Resource resource = (Resource) value;
        ListFragment.Companion companion = ListFragment.Companion;
        Preconditions.checkParam(fragment, StringDecoder.decode(new byte[]{}, 7));
        List datas = (List) resource.data;
        AdLogger.log(ScreenKey.HOT, StringDecoder.decode(new byte[]{}, 69),
                TextDecoder.decode(new byte[]{}, 85), null, 4, null);
        if (datas == null || datas.isEmpty()) {
            ((FragmentHotListBinding) fragment.getBinding()).refreshLayout.setLoadState(XSwipeRefreshLayout.LoadState.NO_MORE);
        } else {
            ((FragmentHotListBinding) fragment.getBinding()).refreshLayout.setLoadState(XSwipeRefreshLayout.LoadState.NORMAL);
            fragment.getAdapter().setItems(((HotListViewModel) fragment.getViewModel()).buildItems(false, datas));
        }
    }

    public HotListObserver(ListFragment fragment) {
        this.fragment = fragment;
    }
}
