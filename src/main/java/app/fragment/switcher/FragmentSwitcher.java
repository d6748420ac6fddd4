/*
 * Observes the page-info Resource of a PageFragment and chooses which child fragment the page
 * shows. Each change first hides the loading view. A successful result with data picks a news
 * feed, an ad-config fragment or a multi-news fragment. That fragment replaces the current child
 * in the cmi container and the empty view is hidden. A failed result, or one with null data,
 * leaves no fragment, and the empty view is shown instead.
 */
package app.fragment.switcher;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import net.gandroidkuj.ujbctseasy.R;

import oO00OO00.o0O00o.ooOo0Oo_2;

import app.config.codec.text.bytes.ByteStringDecoder;
import app.router.fragment.ScreenKey;
import app.ui.pagedata.ItemConfig;
import app.cache.FragmentTransactor;
import app.media.model.Resource;
import app.screen.AdPriorityQueue;
import app.news.feed.NewsFeedFragment;
import app.prirotor.listeners.AdConfigHolder;
import app.ui.tabs.listener.NewsMultiFragment;

/**
 * Picks the child fragment of a page from the loaded page info and shows it,
 * or shows the empty view when there is nothing to show.
 */
public final class FragmentSwitcher implements Observer {
    public final PageFragment owner;

    @Override
    public final void onChanged(Object obj) {
        PageFragment pageFragment = this.owner;
        Resource this_result = (Resource) obj;
        // 8 = View.GONE
        ((AdPriorityQueue) pageFragment.getBinding()).loadingView.setVisibility(8);
        PageFragment.Companion companion = PageFragment.Companion;
        // Stays null unless a successful result yields a fragment; that null is what later selects
        // the empty view.
        Fragment fragment = null;
        if (this_result.isSuccess()) {
            ItemConfig data = (ItemConfig) this_result.getData();
            // Success with no data only writes a log line and falls through to the empty view.
            if (data == null) {
                // default-argument call: the omitted third argument is left at its default
                ScreenKey.INSTANCE.i(ByteStringDecoder.decode(new byte[]{}, 43), ooOo0Oo_2.ooOooO0O(new byte[]{}, 40), null);
            } else if (data.getKind() == 2) {
                NewsFeedFragment.Companion companion2 = NewsFeedFragment.Companion;
                int i = pageFragment.getPageIndex();
                String title = pageFragment.getPageName();
                Bundle bundle = new Bundle();
                bundle.putInt(ByteStringDecoder.decode(new byte[]{}, 167), i);
                bundle.putString(ooOo0Oo_2.ooOooO0O(new byte[]{}, 211), title);
                fragment = new NewsFeedFragment();
                fragment.setArguments(bundle);
            } else {
                int i2 = pageFragment.getPageIndex();
                // For any other kind, page index 1 gets the fragment from AdConfigHolder; any
                // other index, for example 3, gets a NewsMultiFragment carrying that index and the
                // page name.
                if (i2 == 1) {
                    fragment = AdConfigHolder.Companion.createFragment(null);
                } else {
                    NewsMultiFragment.Companion companion3 = NewsMultiFragment.Companion;
                    String title2 = pageFragment.getPageName();
                    Bundle bundle2 = new Bundle();
                    bundle2.putInt(ByteStringDecoder.decode(new byte[]{}, 74), i2);
                    bundle2.putString(ByteStringDecoder.decode(new byte[]{}, 136), title2);
                    fragment = new NewsMultiFragment();
                    fragment.setArguments(bundle2);
                }
            }
        }
        if (fragment != null) {
            // The previous child is removed before the new one is recorded and added, so the
            // container holds only the fragment chosen for this result.
            pageFragment.removeChildFragment();
            pageFragment.setCurFragment(fragment);
            // 8 = View.GONE
            ((AdPriorityQueue) pageFragment.getBinding()).emptyView.setVisibility(8);
            FragmentTransactor transactor = FragmentTransactor.INSTANCE;
            FragmentManager childFragmentManager = pageFragment.getChildFragmentManager();
            // default-argument call: the omitted fifth argument is left at its default
            transactor.addFragment(childFragmentManager, fragment, R.id.cmi, "");
            // Returning here skips the final statement, which makes the empty view visible; only
            // the no-fragment paths reach it.
            return;
        }
        // 0 = View.VISIBLE
        ((AdPriorityQueue) pageFragment.getBinding()).emptyView.setVisibility(0);
    }

    public FragmentSwitcher(PageFragment pageFragment) {
        this.owner = pageFragment;
    }
}
