/*
 * Binds a layout holding an included title bar and a frame container: the constructor maps three
 * views, nests the title bar's own binding and marks everything dirty. Pending checks,
 * invalidation and execution each pass on to the title bar binding, since the outer layout has no
 * variables.
 */
package app.lifecycle4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import net.gandroidkuj.ujbctseasy.R;

/** Binding of layout container_title, as the data-binding generator writes it. */
public class ContainerTitleBinding extends ViewDataBinding {
  /**
   * Three slots: 0 the root layout, 1 the included title bar's binding, 2 the container.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The include inside slot 0 named title_bar goes to slot 1, inflated from layout title_bar.
    sIncludes.setIncludes(0, new String[] {"title_bar"}, new int[] {1}, new int[] {R.layout.title_bar});
    sViewsWithIds.put(R.id.container, 2);
  }

  public final FrameLayout container;
  public final TitleBarBinding titleBar;
  private final LinearLayout rootLayout;
  /**
   * Starts all-dirty (-1); invalidateAll sets it to 1 and executeBindings clears it.
   */
  private long dirtyFlags = -1L;

  public ContainerTitleBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ContainerTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.container = (FrameLayout) bindings[2];
    this.titleBar = (TitleBarBinding) bindings[1];
    setContainedBinding(this.titleBar);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Checked outside the lock, so the title bar's own lock is not taken while this one is held.
    return titleBar.hasPendingBindings();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0L;
    }
    executeBindingsOn(titleBar);
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1L;
    }
    titleBar.invalidateAll();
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
