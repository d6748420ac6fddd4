/*
 * Holds references to the two buttons of the buttons_dialog layout and carries no binding
 * variables. The public constructor has mapBindings gather the root and the id-mapped views into
 * one array, and the private constructor casts the slots into fields. The dirty-flag methods only
 * record whether the requested, empty rebind has run yet.
 */
package app.feature.main.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import net.gandroidkuj.ujbctseasy.R;

/** Binding of layout buttons_dialog, as the data-binding generator writes it. */
public class ButtonsDialogBinding extends ViewDataBinding {
  /**
   * Maps each view id to its slot in the bindings array; slot 0 is left for the layout's root
   * view.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.first_button, 1);
    sViewsWithIds.put(R.id.second_button, 2);
  }

  public final Button firstButton;
  public final Button secondButton;
  private final LinearLayout rootLayout;
  /**
   * All bits set at first, then 1 after the constructor's invalidateAll, and 0 once
   * executeBindings has run.
   */
  private long dirtyFlags = -1L;

  public ButtonsDialogBinding(DataBindingComponent bindingComponent, View root) {
    // Array size 3: the root at index 0 plus the two buttons at 1 and 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private ButtonsDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.firstButton = (Button) bindings[1];
    this.secondButton = (Button) bindings[2];
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the tag the layout put on the root; setRootTag on the next line then attaches this
    // binding to the root view instead.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public static ButtonsDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.buttons_dialog, root, attachToRoot);
  }

  public static ButtonsDialogBinding inflate(LayoutInflater inflater) {
    // With a null parent and no attach, the root is inflated without any parent's layout params.
    return DataBindingUtil.inflate(inflater, R.layout.buttons_dialog, null, false);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // True from construction until the rebind scheduled by invalidateAll has reached
      // executeBindings.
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
    // No variables are held, so every id is refused with false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
