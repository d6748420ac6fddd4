/*
 * Finds the ad page's placeholder, container and overlay views, and follows whether a rebind is
 * pending through one dirty flag. The flag starts at -1, so the binding counts as pending until
 * its first executeBindings. invalidateAll sets the flag to 1 and asks for a rebind, and
 * executeBindings clears it to 0. Every read and write of the flag happens under the binding's own
 * lock.
 */
package app.core.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import net.gandroidkuj.ujbctseasy.R;

/** Binding of layout activity_ad, as the data-binding generator writes it. */
public class ActivityAdBinding extends ViewDataBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.ad_placeholder, 1);
    sViewsWithIds.put(R.id.ad_container, 2);
    sViewsWithIds.put(R.id.overlay_view, 3);
  }

  public final View adPlaceholder;
  public final FrameLayout adContainer;
  public final View overlayView;
  private final FrameLayout rootLayout;
  /**
   * Starts with all bits set, so hasPendingBindings is true before the first executeBindings.
   */
  private long dirtyFlags = -1L;

  public ActivityAdBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private ActivityAdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.adPlaceholder = (View) bindings[1];
    this.adContainer = (FrameLayout) bindings[2];
    this.overlayView = (View) bindings[3];
    // Slot 0 is the root, and its layout must have a FrameLayout root for this cast to work.
    this.rootLayout = (FrameLayout) bindings[0];
    // Clears the tag the inflated root carries before setRootTag ties the root to this binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // This is true for -1 at start and for 1 after invalidateAll; it is false only after
      // executeBindings has cleared the flag.
      return dirtyFlags != 0;
    }
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      // Clearing the flag is the whole of the binding work, since the layout binds no values.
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
