/*
 * Base binding for the main layout. It receives a bottom navigation view, a content layout and a
 * view pager, but stores only the content layout as a field and passes the other two nowhere.
 */
package app.databinding.core.layout;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class LayoutBaseBinding extends ViewDataBinding {
  public final ConstraintLayout contentLayout;

  public LayoutBaseBinding(
      Object bindingComponent,
      View root,
      int localFieldCount,
      BottomNavigationView bottomNav,
      ConstraintLayout contentLayout,
      ViewPager viewPager) {
    super(bindingComponent, root, localFieldCount);
    this.contentLayout = contentLayout;
  }
}
