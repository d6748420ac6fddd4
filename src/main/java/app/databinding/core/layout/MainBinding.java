/*
 * Binds the main layout. mapBindings fills a three-slot array through viewIdMap, and the private
 * constructor casts the slots to a bottom navigation view, a view pager and the root content
 * layout. Only the content layout is kept, by the base class. Rebinds are tracked by a dirty-flag
 * long under the instance lock, which executeBindings simply clears.
 */
package app.databinding.core.layout;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import net.gandroidkuj.ujbctseasy.R;

import androidx.databinding.DataBindingComponent;

public class MainBinding extends LayoutBaseBinding {
  public static final SparseIntArray viewIdMap;
  public long dirtyFlags;

  static {
    SparseIntArray sparseIntArray = new SparseIntArray();
    viewIdMap = sparseIntArray;
    // These two ids fill slots 1 and 2; slot 0 holds the root content layout.
    sparseIntArray.put(R.id.jp2, 1);
    viewIdMap.put(R.id.ej5, 2);
  }

  public MainBinding(DataBindingComponent bindingComponent, View root) {
    this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
  }

  private MainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(
        bindingComponent,
        root,
        0,
        (BottomNavigationView) bindings[2],
        (ConstraintLayout) bindings[0],
        (ViewPager) bindings[1]);
    this.dirtyFlags = -1L;
    this.contentLayout.setTag(null);
    // Stores this binding as a keyed tag on the root instead of calling setRootTag as
    // DetailBinding does.
    root.setTag(R.id.bim, this);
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
    // Unlike DetailBinding, this reports every variable id as accepted.
    return true; // the binding has no variables
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
