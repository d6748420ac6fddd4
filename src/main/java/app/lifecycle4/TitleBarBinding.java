/*
 * Binds a layout whose root is a toolbar, with no variables or includes; its dirty flag is set by
 * invalidateAll and cleared by executeBindings, which otherwise does nothing.
 */
package app.lifecycle4;

import android.view.View;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout title_bar, as the data-binding generator writes it. */
public class TitleBarBinding extends ViewDataBinding {
  public final Toolbar toolbar;
  private long dirtyFlags = -1L;

  public TitleBarBinding(DataBindingComponent bindingComponent, View root) {
    // One slot, the root, with no includes or id map, so bindings[0] is the toolbar.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }

  private TitleBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.toolbar = (Toolbar) bindings[0];
    this.toolbar.setTag(null);
    // Stores this binding on the root so it can be found from the view later.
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
