package app.ui.tabs.listener;

import android.content.Context;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;

import java.util.Collection;
import java.util.List;

import net.news.reader.R;

import app.media.model.Resource;
import app.main.core.model.news.tab.TabItem;
import app.main.ui.news.databinding.DialogBinding;
import app.main.ui.news.helper.TabViewFactory;
import app.news.ui.AutoSizeTextView;
import app.protect.text.codec.bytes.TextDecoder;
import runtime.jvm.checks.Preconditions;
import support.lifecycle.LiveDataObserver;
import support.strings.StringDecoder;
import support.view.widget.textsize.AutoSizeHelper;

public final class TabsObserver implements LiveDataObserver {
    public final NewsMultiFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        NewsMultiFragment newsMultiFragment = this.fragment;
        Resource resource = (Resource) obj;
        NewsMultiFragment.Companion companion = NewsMultiFragment.Companion;
        Preconditions.checkParam(newsMultiFragment, StringDecoder.decode(new byte[]{}, 184));
        Preconditions.checkResult(resource, StringDecoder.decode(new byte[]{}, 58));
        ((DialogBinding) newsMultiFragment.getBinding()).loadingView.setVisibility(8);
        if (resource.isSuccess()) {
            List tabs = (List) resource.data;
            if (tabs != null && !tabs.isEmpty()) {
                if (((DialogBinding) newsMultiFragment.getBinding()).viewPager.getAdapter() == null) {
                    ((DialogBinding) newsMultiFragment.getBinding()).viewPager.setAdapter(newsMultiFragment.getPagerAdapter());
                }
                NewsMultiFragment.TabsPagerAdapter adapter = newsMultiFragment.getPagerAdapter();
                adapter.tabs = tabs;
                adapter.notifyDataSetChanged();
                // Replaces each tab's label with an auto-sizing text view
                int tabCount = ((DialogBinding) newsMultiFragment.getBinding()).tabLayout.getTabCount();
                for (int index = 0; index < tabCount; index++) {
                    TabLayout.Tab tab = ((DialogBinding) newsMultiFragment.getBinding()).tabLayout.getTabAt(index);
                    if (tab != null) {
                        List<TabItem> items = newsMultiFragment.getPagerAdapter().tabs;
                        TabItem item;
                        if (items == null) {
                            item = null;
                        } else {
                            item = items.get(index);
                        }
                        if (item != null) {
                            tab.o000O(item.title);
                            TabViewFactory tabViewFactory = TabViewFactory.INSTANCE;
                            Context context = newsMultiFragment.requireContext();
                            Preconditions.checkResult(context, TextDecoder.decode(new byte[]{}, 201));
                            Preconditions.checkParam(context, StringDecoder.decode(new byte[]{}, 204));
                            Preconditions.checkParam(item, TextDecoder.decode(new byte[]{}, 20));
                            AutoSizeTextView textView = new AutoSizeTextView(context, null, 0, 6);
                            textView.setText(item.title);
                            AutoSizeHelper autoSizeHelper = textView.autoSizeHelper;
                            autoSizeHelper.textSize = 18.0F;
                            autoSizeHelper.textUnit = 1;
                            autoSizeHelper.textView.setTextSize(1, autoSizeHelper.scale * 18.0F);
                            textView.setTextColor(ContextCompat.getColorStateList(context, R.color.tab_text_color));
                            tab.o0oOoO0 = textView;
                            tab.o0oOooOO();
                        }
                    }
                }
            } else {
                Collection currentTabs = newsMultiFragment.getPagerAdapter().tabs;
                if (currentTabs == null || currentTabs.isEmpty()) {
                    ((DialogBinding) newsMultiFragment.getBinding()).emptyLayout.emptyView.setVisibility(0);
                }
            }
        } else {
            Collection currentTabs = newsMultiFragment.getPagerAdapter().tabs;
            if (currentTabs == null || currentTabs.isEmpty()) {
                ((DialogBinding) newsMultiFragment.getBinding()).emptyLayout.emptyView.setVisibility(0);
            }
            Toast.makeText(newsMultiFragment.requireContext(),
                    TextDecoder.decode(new byte[]{}, 6), 0).show();
        }
    }

    public TabsObserver(NewsMultiFragment newsMultiFragment) {
        this.fragment = newsMultiFragment;
    }
}
