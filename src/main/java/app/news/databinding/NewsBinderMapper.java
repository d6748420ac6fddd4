/*
 * Turns an inflated layout into its binding class: getLayoutId maps the tag on a layout's root to
 * its layout id, and getDataBinder maps that id to a new binding built on the view. Fifteen
 * layouts are covered, and an unknown tag or id yields 0 or null, which tells the caller that this
 * mapper does not handle it.
 */
package app.news.databinding;

import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import net.gandroidkuj.ujbctseasy.R;

/** Data-binding mapper of the news pages' layouts, as the generator writes one for a module. */
public class NewsBinderMapper extends DataBinderMapper {
    /**
     * Checks ids in order and returns on the first match; because the layout ids are distinct, the
     * order does not change the result.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Each match builds a new binding on the given view; adding a layout needs a line here and
        // its tag in getLayoutId, or no binding is made for it.
        if (layoutId == R.layout.ro9) return new BrowserScreenBinding(component, view);
        if (layoutId == R.layout.article_item) return new app.main.feed.list.databinding.ArticleItemBinding(component, view);
        if (layoutId == R.layout.fragment_news_multi) return new DialogBinding(component, view);
        if (layoutId == R.layout.v5g) return new app.screen.FaceTypeBinding(component, view);
        if (layoutId == R.layout.hfy) return new app.core.news.ui.databinding.HotInputBinding(component, view);
        if (layoutId == R.layout.compact_item) return new app.main.feed.list.databinding.CompactItemBinding(component, view);
        if (layoutId == R.layout.gallery_item) return new app.main.feed.list.databinding.GalleryItemBinding(component, view);
        if (layoutId == R.layout.nc3) return new app.core.apiimpl.news.databinding.Nc3Binding(component, view);
        if (layoutId == R.layout.item_feed) return new app.main.feed.list.databinding.FeedItemBinding(component, view);
        if (layoutId == R.layout.text_item) return new app.screen.databinding.TextItemBinding(component, view);
        if (layoutId == R.layout.grid_item) return new app.screen.databinding.GridItemBinding(component, view);
        if (layoutId == R.layout.item_post_card) return new app.feed.list.cards.binding.CityName(component, view);
        if (layoutId == R.layout.cb2) return new app.screen.databinding.ItemBinding(component, view);
        if (layoutId == R.layout.qi0) return new app.core.feature.hotinput.databinding.FragmentHotListBinding(component, view);
        if (layoutId == R.layout.bir) return new app.screen.AdPriorityQueue(component, view);
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout here is bound from several root views, so every id gets null.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Tags take the form layout/<name>_0, with _0 marking the root, so the tag layout/ro9_0
        // returns R.layout.ro9.
        if ("layout/ro9_0".equals(tag)) return R.layout.ro9;
        if ("layout/article_item_0".equals(tag)) return R.layout.article_item;
        if ("layout/fragment_news_multi_0".equals(tag)) return R.layout.fragment_news_multi;
        if ("layout/v5g_0".equals(tag)) return R.layout.v5g;
        if ("layout/hfy_0".equals(tag)) return R.layout.hfy;
        if ("layout/compact_item_0".equals(tag)) return R.layout.compact_item;
        if ("layout/gallery_item_0".equals(tag)) return R.layout.gallery_item;
        if ("layout/nc3_0".equals(tag)) return R.layout.nc3;
        if ("layout/item_feed_0".equals(tag)) return R.layout.item_feed;
        if ("layout/text_item_0".equals(tag)) return R.layout.text_item;
        if ("layout/grid_item_0".equals(tag)) return R.layout.grid_item;
        if ("layout/item_post_card_0".equals(tag)) return R.layout.item_post_card;
        if ("layout/cb2_0".equals(tag)) return R.layout.cb2;
        if ("layout/qi0_0".equals(tag)) return R.layout.qi0;
        if ("layout/bir_0".equals(tag)) return R.layout.bir;
        // 0 is not a valid resource id, so it marks an unmatched tag.
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // The layouts declare no variables, so there are no BR ids to name.
        return null;
    }
}
