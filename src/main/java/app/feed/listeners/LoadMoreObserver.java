/*
 * Applies a load-more result to the list footer. A failure resets the footer to normal so paging
 * can be tried again. A success with no items marks that no more exist. A success with items
 * appends them after mapping.
 */
package app.feed.listeners;

import androidx.appcompat.widget.refresh.XSwipeRefreshLayout;

import java.util.List;

import lib.text.StringDecoder;
import lib.lifecycle.LiveDataObserver;

import app.router.fragment.ScreenKey;
import app.main.base.common.log.AdLogger;
import app.media.model.Resource;
import app.main.screen.news.databinding.ItemViewHolder;
import app.util.text.codec.strings.StringCipher;

public final class LoadMoreObserver implements LiveDataObserver {
   public final BindingConfig presenter;

   public LoadMoreObserver(BindingConfig presenter) {
      this.presenter = presenter;
   }

   @Override
   public final void onChanged(Object data) {
      BindingConfig presenter = this.presenter;
      Resource resource = (Resource)data;
      List items = (List)resource.data;
      AdLogger.log$default(ScreenKey.instance, StringCipher.decode(new byte[]{}, 3), StringDecoder.decode(new byte[]{}, 95), null, 4, null);
      // Failure is checked first, so data that comes with a failed response is never appended.
      if (!resource.isSuccess()) {
         ((ItemViewHolder)presenter.getHolder()).refreshLayout.setLoadState(XSwipeRefreshLayout.LoadState.NORMAL);
      } else if (items == null || items.isEmpty()) {
         ((ItemViewHolder)presenter.getHolder()).refreshLayout.setLoadState(XSwipeRefreshLayout.LoadState.NO_MORE);
      } else {
         ((ItemViewHolder)presenter.getHolder()).refreshLayout.setLoadState(XSwipeRefreshLayout.LoadState.NORMAL);
         // Items are appended rather than replaced, and mapItems gets false, unlike the first-data
         // path.
         presenter.getAdapter().addItems(((NewsSingleViewModel)presenter.getViewModel()).mapItems(false, items));
      }
   }
}
