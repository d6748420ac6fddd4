/*
 * Observer of a Boolean flag for the news feed fragment. When the flag is true, it hides the
 * placeholder and embeds a DPSdk news widget fragment into the container with id cmi. The position
 * picks a single-tab or a tabbed widget, and both are built from the same params held by the view
 * model. When the flag is false, it asks DpInitializer to initialise the SDK with the view model's
 * label instead.
 */
package app.news.feed;

import android.content.Context;

import androidx.fragment.app.Fragment;

import ads.cpu.feed.DpInitializer;
import app.cache.FragmentTransactor;
import app.screen.FaceTypeBinding;

import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.IDPWidget;

import net.gandroidkuj.ujbctseasy.R;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

public final class NewsTabObserver implements Observer {
    public final NewsFeedFragment presenter;

    public NewsTabObserver(NewsFeedFragment newsFeedFragment) {
        this.presenter = newsFeedFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        NewsFeedFragment newsFeedFragment = this.presenter;
        Boolean bool = (Boolean) obj;
        NewsFeedFragment.Companion companion = NewsFeedFragment.Companion;
        if (bool.booleanValue()) {
            ((FaceTypeBinding) newsFeedFragment.getBinding()).placeholder.setVisibility(8);
            NewsParamsHolder newsParamsHolder = (NewsParamsHolder) newsFeedFragment.getViewModel();
            // Position 1 gets the single-tab widget, and any other value, including 0, gets the
            // tabbed widget.
            int i = newsFeedFragment.getPosition();
            Fragment fragment;
            if (i == 1) {
                IDPWidget createNewsOneTab = DPSdk.factory().createNewsOneTab(newsParamsHolder.buildParams());
                fragment = createNewsOneTab.getFragment();
            } else {
                IDPWidget createNewsTabs = DPSdk.factory().createNewsTabs(newsParamsHolder.buildParams());
                fragment = createNewsTabs.getFragment();
            }
            FragmentTransactor fragmentTransactor = FragmentTransactor.INSTANCE;
            FragmentManager childFragmentManager = newsFeedFragment.getChildFragmentManager();
            // The widget is added through the child fragment manager, so it is scoped to this
            // fragment's lifecycle, and it has an empty tag.
            fragmentTransactor.addFragment(childFragmentManager, fragment, R.id.cmi, "");
            // Returning here means SDK initialisation runs only for a false emission, and a widget
            // is built only for a true one.
            return;
        }
        DpInitializer dpInitializer = DpInitializer.INSTANCE;
        Context requireContext = newsFeedFragment.requireContext();
        DpInitializer.initSdk(requireContext, ((NewsParamsHolder) newsFeedFragment.getViewModel()).getLabel());
    }
}
