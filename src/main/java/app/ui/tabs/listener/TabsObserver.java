/*
 * LiveData observer that turns a Resource holding a tab list into the fragment's pager tabs. It
 * always hides the loading view first. On success with a non-empty list, it sets the adapter if
 * the pager has none, hands the list to the adapter and rebuilds each tab label as an
 * AutoSizeTextView. An empty list or a failure shows the empty or error view only when the adapter
 * holds no tabs yet, and every failure also shows a toast.
 */
package app.ui.tabs.listener;

import android.content.Context;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;

import java.util.Collection;
import java.util.List;

import net.news.reader.R;

import app.media.model.Resource;
import app.ui.pagedata.StringPair;
import app.news.databinding.DialogBinding;
import app.main.ui.news.helper.TabViewFactory;
import app.news.ui.AutoSizeTextView;
import app.protect.text.codec.bytes.TextDecoder;
import kotlin.jvm.internal.Intrinsics;
import support.lifecycle.LiveDataObserver;
import support.strings.StringDecoder;

public final class TabsObserver implements LiveDataObserver {
    public final NewsMultiFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        NewsMultiFragment newsMultiFragment = this.fragment;
        Resource resource = (Resource) obj;
        NewsMultiFragment.Companion companion = NewsMultiFragment.Companion;
        Intrinsics.checkNotNullParameter(newsMultiFragment, StringDecoder.decode(new byte[]{}, 184));
        Intrinsics.checkNotNullExpressionValue(resource, StringDecoder.decode(new byte[]{}, 58));
        ((DialogBinding) newsMultiFragment.getBinding()).loadingView.setVisibility(8);
        if (resource.isSuccess()) {
            List tabs = (List) resource.getData();
            if (tabs != null && !tabs.isEmpty()) {
                // The adapter is set only while the pager has none, so later emissions update the
                // tabs through setTabs instead of attaching an adapter again.
                if (((DialogBinding) newsMultiFragment.getBinding()).viewPager.getAdapter() == null) {
                    ((DialogBinding) newsMultiFragment.getBinding()).viewPager.setAdapter(newsMultiFragment.getAdapter());
                }
                NewsMultiFragment.TabPagerAdapter adapter = newsMultiFragment.getAdapter();
                adapter.setTabs(tabs);
                adapter.notifyDataSetChanged();
                // Replaces each tab's label with an auto-sizing text view
                int tabCount = ((DialogBinding) newsMultiFragment.getBinding()).tabLayout.getTabCount();
                // Tab i is paired with element i of the adapter's list; for example, with three
                // tabs, indexes 0, 1 and 2 are read from that list.
                for (int index = 0; index < tabCount; index++) {
                    TabLayout.Tab tab = ((DialogBinding) newsMultiFragment.getBinding()).tabLayout.getTabAt(index);
                    if (tab != null) {
                        List<StringPair> items = newsMultiFragment.getAdapter().getTabs();
                        StringPair item;
                        // A null adapter list yields a null item, which leaves that tab unchanged.
                        if (items == null) {
                            item = null;
                        } else {
                            item = items.get(index);
                        }
                        if (item != null) {
                            tab.setText(item.getFirst());
                            TabViewFactory tabViewFactory = TabViewFactory.INSTANCE;
                            Context context = newsMultiFragment.requireContext();
                            Intrinsics.checkNotNullExpressionValue(context, TextDecoder.decode(new byte[]{}, 201));
                            Intrinsics.checkNotNullParameter(context, StringDecoder.decode(new byte[]{}, 204));
                            Intrinsics.checkNotNullParameter(item, TextDecoder.decode(new byte[]{}, 20));
                            AutoSizeTextView textView = new AutoSizeTextView(context);
                            textView.setText(item.getFirst());
                            // The base size of 18 is handed to AutoSizeTextView, and any resizing
                            // from there happens inside that class.
                            textView.setBaseTextSize(18.0F);
                            textView.setTextColor(ContextCompat.getColorStateList(context, R.color.tab_text_color));
                            // A new text view is built for each tab on every emission, replacing
                            // any custom view set before.
                            tab.setCustomView(textView);
                        }
                    }
                }
            } else {
                // An empty or null success result shows the empty view only if no tabs were loaded
                // earlier; otherwise those tabs stay on screen.
                Collection currentTabs = newsMultiFragment.getAdapter().getTabs();
                if (currentTabs == null || currentTabs.isEmpty()) {
                    ((DialogBinding) newsMultiFragment.getBinding()).emptyLayout.emptyView.setVisibility(0);
                }
            }
        } else {
            Collection currentTabs = newsMultiFragment.getAdapter().getTabs();
            if (currentTabs == null || currentTabs.isEmpty()) {
                ((DialogBinding) newsMultiFragment.getBinding()).errorLayout.errorView.setVisibility(0);
            }
            // Duration 0 is Toast.LENGTH_SHORT; the toast appears on every failure, even when
            // earlier tabs remain visible.
            Toast.makeText(newsMultiFragment.requireContext(),
                    TextDecoder.decode(new byte[]{}, 6), 0).show();
        }
    }

    public TabsObserver(NewsMultiFragment newsMultiFragment) {
        this.fragment = newsMultiFragment;
    }
}
