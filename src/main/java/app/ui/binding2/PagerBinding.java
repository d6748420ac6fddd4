/*
 * Abstract binding base for a pager screen with a tab strip, a ViewPager2, a loading spinner, a
 * title text and an included button binding. It only stores the views that a concrete subclass
 * such as TabPagerBinding resolves and passes in.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.tabs.TabLayout;

/**
 * 视图绑定类
 */
public abstract class PagerBinding extends ViewDataBinding {
    public static final int rootId = 0;
    public final ButtonBindingBase buttonBinding;
    public final SpinKitView loadingView;
    public final LinearLayout tabContainer;
    public final TabLayout tabLayout;
    public final TextView titleText;
    public final ViewPager2 viewPager;

    /**
     * Views are passed by position, and the argument order differs from the field order.
     * TabPagerBinding relies on this order: it sends slot 7 as titleText and slot 4 as tabLayout.
     */
    public PagerBinding(Object bindingComponent, View root, int localFieldCount, ButtonBindingBase buttonBinding, LinearLayout tabContainer, SpinKitView loadingView, TextView titleText, TabLayout tabLayout, TextView tvAbandonGestureGuideText, ViewPager2 viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.buttonBinding = buttonBinding;
        this.tabContainer = tabContainer;
        this.loadingView = loadingView;
        this.titleText = titleText;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
