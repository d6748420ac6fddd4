/*
 * Turns the inflated tree into final fields: the root refresh layout, a TabLayout, a ViewPager2
 * and an error text view. mapBindings fills four slots, root at 0 and the three id'd views by
 * sViewsWithIds, before the private constructor casts them. Variables and field changes are
 * refused: setVariable and onFieldChange both return false.
 */
package app.chat.presenter.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import net.gandroidkuj.ujbctseasy.R;

/** Binding of layout home_tabs (the message feed's channel tabs: the refresh layout, tabs, pager and error view), as the data-binding generator writes it; inflate builds it directly (no binder mapper entry). */
public class HomeTabsBinding extends ViewDataBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // A layout that lacks one of these ids leaves that slot, and its field, null.
    sViewsWithIds.put(R.id.tab_layout, 1);
    sViewsWithIds.put(R.id.view_pager, 2);
    sViewsWithIds.put(R.id.error_view, 3);
  }

  public final SwipeRefreshLayout refreshView;
  public final TabLayout tabLayout;
  public final ViewPager2 viewPager;
  public final TextView errorView;
  private long dirtyFlags = -1L;

  public HomeTabsBinding(DataBindingComponent bindingComponent, View root) {
    // 4 covers slot 0 and the three ids; a smaller count makes mapBindings write past the array's
    // end and throw.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private HomeTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.refreshView = (SwipeRefreshLayout) bindings[0];
    this.refreshView.setTag(null);
    this.tabLayout = (TabLayout) bindings[1];
    this.viewPager = (ViewPager2) bindings[2];
    this.errorView = (TextView) bindings[3];
    setRootTag(root);
    invalidateAll();
  }

  public static HomeTabsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the view is added as root's last child; otherwise it is left for the
    // caller to add.
    View view = inflater.inflate(R.layout.home_tabs, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new HomeTabsBinding(null, view);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1L;
    }
    // requestRebind is called outside the lock; the flag is already 1 by then.
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
