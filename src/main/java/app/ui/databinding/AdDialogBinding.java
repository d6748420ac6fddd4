/*
 * Wraps layout ad_dialog: mapBindings fills a three-slot array with the root FrameLayout and the
 * two id-tagged views, and the constructor keeps them as fields. dirtyFlags tracks whether a
 * rebind is pending. invalidateAll marks the binding dirty and asks for a rebind, while
 * executeBindings only clears the flag. No variable is accepted, so nothing here changes a view's
 * content.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import net.gandroidkuj.ujbctseasy.R;

/** Binding of layout ad_dialog, as the data-binding generator writes it. */
public class AdDialogBinding extends ViewDataBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.ad_container, 1);
    sViewsWithIds.put(R.id.close_button, 2);
  }

  public final FrameLayout adContainer;
  public final TextView closeButton;
  private final FrameLayout rootLayout;
  /**
   * Starts at -1, every bit set, so hasPendingBindings reports true even before invalidateAll
   * runs; 1 means dirty and 0 means bound.
   */
  private long dirtyFlags = -1L;

  public AdDialogBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private AdDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.adContainer = (FrameLayout) bindings[1];
    this.closeButton = (TextView) bindings[2];
    this.rootLayout = (FrameLayout) bindings[0];
    // The root's tag is cleared before setRootTag stores this binding on root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public static AdDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil returns the binding that the app's binding mapper creates for ad_dialog.
    return DataBindingUtil.inflate(inflater, R.layout.ad_dialog, root, attachToRoot);
  }

  public static AdDialogBinding inflate(LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to resolve against and are
    // ignored.
    return DataBindingUtil.inflate(inflater, R.layout.ad_dialog, null, false);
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
      // Runs when a rebind executes; with no expressions to evaluate, it only marks the binding
      // clean.
      dirtyFlags = 0L;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Set under the lock before requestRebind, so a rebind scheduled here sees the binding as
      // dirty.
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
