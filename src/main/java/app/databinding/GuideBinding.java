/*
 * Binds the guide sheet's one button layout. The public constructor has mapBindings fill a
 * two-slot array, with slot 0 for the root and slot 1 for btn_go. inflate creates the view itself
 * and passes a null binding component. A dirty flag works as in the other generated bindings: it
 * is -1 at start, 1 after invalidateAll and 0 after executeBindings, and the binding's lock guards
 * every read and write of it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import net.gandroidkuj.ujbctseasy.R;

/** Binding of layout guide_button (a guide sheet's button), as the data-binding generator writes it; inflate builds it directly (no binder mapper entry). */
public class GuideBinding extends ViewDataBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot 1 matches the array size 2 passed to mapBindings below.
    sViewsWithIds.put(R.id.btn_go, 1);
  }

  public final Button btnGo;
  /**
   * With all bits set at first, the binding counts as pending until its first executeBindings.
   */
  private long dirtyFlags = -1L;

  public GuideBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private GuideBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    ((View) bindings[0]).setTag(null);
    this.btnGo = (Button) bindings[1];
    setRootTag(root);
    invalidateAll();
  }

  public static GuideBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Inflates without attaching, so the view is added at most once, by the branch below.
    View view = inflater.inflate(R.layout.guide_button, root, false);
    // When attachToRoot is true, root must not be null, or addView throws NullPointerException.
    if (attachToRoot) {
      root.addView(view);
    }
    return new GuideBinding(null, view);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // This is false only after executeBindings has cleared the flag.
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
      // Setting the flag to 1 keeps hasPendingBindings true until the requested rebind runs
      // executeBindings.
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
