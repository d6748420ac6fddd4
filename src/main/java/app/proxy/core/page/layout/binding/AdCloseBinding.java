/*
 * Holds the ad container and the close icon of the ad_close layout, and tracks one dirty flag. The
 * flag starts with every bit set; invalidateAll sets it to 1 and asks for a rebind, and
 * executeBindings clears it. hasPendingBindings is therefore true only between an invalidation and
 * the next binding pass. The layout has no variables, so nothing is ever bound.
 */
package app.proxy.core.page.layout.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import net.gandroidkuj.ujbctseasy.R;

/** Binding of layout ad_close (the close-ad page: one ad and a close icon), as the data-binding generator writes it; inflate builds it directly (the layout is not in the binder mapper). */
public class AdCloseBinding extends ViewDataBinding {
  /**
   * Maps each view id to its slot in the bindings array. Slot 0 is the root, so the size 3 given
   * to mapBindings is the root plus these two views.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.ad_container, 1);
    sViewsWithIds.put(R.id.close_view, 2);
  }

  public final FrameLayout adContainer;
  public final ImageView closeView;
  private final FrameLayout rootLayout;
  private long dirtyFlags = -1L;

  public AdCloseBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private AdCloseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.adContainer = (FrameLayout) bindings[1];
    this.closeView = (ImageView) bindings[2];
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public static AdCloseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Inflating without attaching and then adding the view by hand keeps view as the layout's own
    // root, which the constructor needs. With attachToRoot true, root must be non-null.
    View view = inflater.inflate(R.layout.ad_close, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new AdCloseBinding(null, view);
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
