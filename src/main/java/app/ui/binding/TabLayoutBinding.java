/*
 * Abstract binding for a screen with a back button, a tab strip and a ViewPager2 inside a
 * ConstraintLayout root. All four references are final and set once by the constructor, which a
 * subclass calls with the views it located.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabLayoutBinding extends ViewDataBinding {
    public final AppCompatImageButton backButton;

    public final ConstraintLayout rootLayout;

    public final TabLayout tabLayout;

    public final ViewPager2 viewPager;

    public TabLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageButton backButton, ConstraintLayout rootLayout, TextView title, TabLayout tabLayout,
        ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.rootLayout = rootLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
