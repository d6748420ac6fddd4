/*
 * Wraps a page whose root view is itself the SwipeRefreshLayout, holding it and its RecyclerView
 * as final fields. Only the list has an id entry; the root comes from slot 0, so the array needs
 * just two slots. The layout binds no data, and rebinds only reset the pending flag.
 */
package app.chat.presenter.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import net.gandroidkuj.ujbctseasy.R;

/** Binding of layout chat_fragment_list (the message feed's page: the swipe-to-refresh layout and its list), as the data-binding generator writes it; inflate builds it directly (no binder mapper entry). */
public class FragmentListBinding extends ViewDataBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.recyclerView, 1);
  }

  public final SwipeRefreshLayout refreshStateViews;
  public final RecyclerView recyclerView;
  private long dirtyFlags = -1L;

  public FragmentListBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private FragmentListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    // Slot 0 holds the root view, so refreshStateViews is the same view given to the constructor;
    // its tag is cleared before setRootTag stores this binding.
    this.refreshStateViews = (SwipeRefreshLayout) bindings[0];
    this.refreshStateViews.setTag(null);
    this.recyclerView = (RecyclerView) bindings[1];
    setRootTag(root);
    invalidateAll();
  }

  public static FragmentListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Inflates with attachToRoot false so the list page takes root's layout params yet stays
    // detached until addView.
    View view = inflater.inflate(R.layout.chat_fragment_list, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new FragmentListBinding(null, view);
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
      // Clears the pending state; no view is written since there is nothing to bind.
      dirtyFlags = 0L;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1L;
    }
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
