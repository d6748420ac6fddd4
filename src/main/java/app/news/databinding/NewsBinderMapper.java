package app.news.databinding;

import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import net.gandroidkuj.ujbctseasy.R;

/** Data-binding mapper of the news pages' layouts, as the generator writes one for a module. */
public class NewsBinderMapper extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.ro9) return new BrowserScreenBinding(component, view);
        if (layoutId == R.layout.article_item) return new app.main.feed.list.databinding.ArticleItemBinding(component, view);
        if (layoutId == R.layout.fragment_news_multi) return new DialogBinding(component, view);
        if (layoutId == R.layout.v5g) return new app.screen.FaceTypeBinding(component, view);
        if (layoutId == R.layout.hfy) return new app.core.news.ui.databinding.HotInputBinding(component, view);
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/ro9_0".equals(tag)) return R.layout.ro9;
        if ("layout/article_item_0".equals(tag)) return R.layout.article_item;
        if ("layout/fragment_news_multi_0".equals(tag)) return R.layout.fragment_news_multi;
        if ("layout/v5g_0".equals(tag)) return R.layout.v5g;
        if ("layout/hfy_0".equals(tag)) return R.layout.hfy;
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
