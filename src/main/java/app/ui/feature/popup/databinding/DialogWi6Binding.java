/*
 * Wraps the root FrameLayout of layout wi6, the only view it binds, because mapBindings is given
 * one slot and no id map. invalidateAll marks the binding dirty and requests a rebind,
 * executeBindings clears the mark, and nothing else is bound.
 */
package app.ui.feature.popup.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout wi6 (the blocking dialog, its root alone), as the data-binding generator writes it. */
public class DialogWi6Binding extends ViewDataBinding {
  private final FrameLayout rootLayout;
  /**
   * -1 has every bit set, so hasPendingBindings is true from construction; it becomes 1 after
   * invalidateAll and 0 after executeBindings.
   */
  private long dirtyFlags = -1L;

  public DialogWi6Binding(DataBindingComponent bindingComponent, View root) {
    // A null id map means only slot 0, the root, is filled.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }

  private DialogWi6Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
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
