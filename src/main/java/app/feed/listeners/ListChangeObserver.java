/*
 * Handles each result of a first-data load. It first stops the pull-to-refresh spinner. On success
 * with items, it converts them, attaches the adapter if needed, closes the players held by the
 * current playable items and replaces the adapter contents. On failure, or on success with no
 * items, it shows the empty view only if the adapter holds nothing. In all cases the host's
 * refresh callback, when set, is told whether the load succeeded.
 */
package app.feed.listeners;

import java.util.List;

import lib.text.StringDecoder;
import lib.lifecycle.LiveDataObserver;

import app.router.fragment.ScreenKey;
import app.main.base.common.data.entity.NewsItem;
import app.main.base.common.data.entity.RefreshCallback;
import app.main.base.common.log.AdLogger;
import app.main.base.common.player.Player;
import app.media.model.Resource;
import app.main.screen.news.adapter.PlayableItem;
import app.main.screen.news.databinding.ItemViewHolder;
import app.main.screen.news.mapper.FeedItemConverter;
import app.util.text.codec.strings.StringCipher;

public final class ListChangeObserver implements LiveDataObserver {
   public final BindingConfig presenter;

   public ListChangeObserver(BindingConfig presenter) {
      this.presenter = presenter;
   }

   @Override
   public final void onChanged(Object data) {
      BindingConfig presenter = this.presenter;
      Resource resource = (Resource)data;
      ((ItemViewHolder)presenter.getHolder()).refreshLayout.setRefreshing(false);
      if (resource.isSuccess()) {
         List items = (List)resource.data;
         if (items != null && !items.isEmpty()) {
            // Conversion runs before the old items are released, so if it throws, the current list
            // and its players are left untouched.
            List<NewsItem> list = FeedItemConverter.convert(items);
            AdLogger.log$default(ScreenKey.instance, StringDecoder.decode(new byte[]{}, 139), StringCipher.decode(new byte[]{}, 8), null, 4, null);
            // The adapter is attached on the first non-empty success, so earlier failed or empty
            // results leave the list without one.
            if (((ItemViewHolder)presenter.getHolder()).recyclerView.getAdapter() == null) {
               ((ItemViewHolder)presenter.getHolder()).recyclerView.setAdapter(presenter.getAdapter());
            }
            // release the players of the items about to be replaced
            for (Object item : presenter.getAdapter().data) {
               // Only playable items hold a player, and a null player means there is nothing to
               // close, so it is skipped.
               if (item instanceof PlayableItem) {
                  Player player = ((PlayableItem)item).player;
                  if (player == null) {
                     continue;
                  }
                  player.close();
               }
            }
            // mapItems gets true here, while the load-more path passes false.
            presenter.getAdapter().setItems(((NewsSingleViewModel)presenter.getViewModel()).mapItems(true, list));
         } else if (presenter.getAdapter().data.isEmpty()) {
            ((ItemViewHolder)presenter.getHolder()).emptyLayout.emptyView.setVisibility(0);
         }
      } else {
         AdLogger.log$default(ScreenKey.instance, StringDecoder.decode(new byte[]{}, 158), StringDecoder.decode(new byte[]{}, 231) + resource.code + StringCipher.decode(new byte[]{}, 80) + resource.message, null, 4, null);
         // Items already shown stay visible after a failed refresh; the empty view appears only
         // when there is nothing to show.
         if (presenter.getAdapter().data.isEmpty()) {
            ((ItemViewHolder)presenter.getHolder()).emptyLayout.emptyView.setVisibility(0);
         }
      }
      RefreshCallback refreshCallback = presenter.getHost().refreshCallback;
      if (refreshCallback != null) {
         refreshCallback.onRefreshFinished(resource.isSuccess());
      }
   }
}
