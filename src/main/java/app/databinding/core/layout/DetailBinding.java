/*
 * Binds a detail layout. mapBindings fills a five-slot array from the root using the static
 * id-to-index table, and the private constructor hands those slots to the base class. Pending work
 * is tracked by a dirty-flag long guarded by the instance lock. The layout has no variables, so
 * executeBindings only clears the flag.
 */
package app.databinding.core.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import net.gandroidkuj.ujbctseasy.R;

import androidx.databinding.DataBindingComponent;

public class DetailBinding extends DetailBaseBinding {
  /**
   * Maps view ids to slots 1 to 4 of the bindings array; the constructor reads slot 0 as the root
   * ConstraintLayout.
   */
  public static final SparseIntArray viewIdMap;
  public long dirtyFlags;
  public final ConstraintLayout rootLayout;

  static {
    SparseIntArray sparseIntArray = new SparseIntArray();
    viewIdMap = sparseIntArray;
    sparseIntArray.put(R.id.m_5, 1);
    viewIdMap.put(R.id.zh, 2);
    viewIdMap.put(R.id.dj6, 3);
    viewIdMap.put(R.id.isi, 4);
  }

  public DetailBinding(DataBindingComponent bindingComponent, View root) {
    this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdMap));
  }

  /**
   * Slot 3 becomes the subtitle, slot 4 the divider, slot 1 the icon and slot 2 the title,
   * matching the order the ids were registered in viewIdMap.
   */
  private DetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(
        bindingComponent,
        root,
        0,
        (TextView) bindings[3],
        (View) bindings[4],
        (ImageView) bindings[1],
        (TextView) bindings[2]);
    // Starts with every bit set; invalidateAll below then narrows this to 1 and requests a rebind.
    this.dirtyFlags = -1L;
    ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
    this.rootLayout = constraintLayout;
    // Clears the root layout's own tag before setRootTag tags the root view with this binding.
    constraintLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0L;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns false for every variable id, since this binding declares no variables.
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
