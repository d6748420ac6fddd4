/*
 * Holds the six id-mapped views of the item_view layout (container, icon, title, description and
 * two text views used as buttons) inside a FrameLayout root. mapBindings fills a seven-slot array
 * and the private constructor casts each slot to its field. No variables or observed fields exist,
 * so the dirty flag only tracks whether the empty rebind has run.
 */
package app.feature.main.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import net.gandroidkuj.ujbctseasy.R;

/** Binding of layout item_view, as the data-binding generator writes it. */
public class ItemViewBinding extends ViewDataBinding {
  /**
   * Ids map to slots 1 to 6 in the same order the constructor reads them; slot 0 is the root.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.container, 1);
    sViewsWithIds.put(R.id.icon_view, 2);
    sViewsWithIds.put(R.id.title_view, 3);
    sViewsWithIds.put(R.id.description_view, 4);
    sViewsWithIds.put(R.id.button_view, 5);
    sViewsWithIds.put(R.id.close_view, 6);
  }

  public final FrameLayout container;
  public final ImageView iconView;
  public final TextView titleView;
  public final TextView descriptionView;
  public final TextView buttonView;
  public final TextView closeView;
  private final FrameLayout rootLayout;
  /**
   * Every bit is set at first; invalidateAll sets it to 1 and executeBindings sets it to 0.
   */
  private long dirtyFlags = -1L;

  public ItemViewBinding(DataBindingComponent bindingComponent, View root) {
    // Array size 7: one root plus six mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private ItemViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.container = (FrameLayout) bindings[1];
    this.iconView = (ImageView) bindings[2];
    this.titleView = (TextView) bindings[3];
    this.descriptionView = (TextView) bindings[4];
    // The button and close views are cast to TextView, so the layout may use any TextView subclass
    // for them.
    this.buttonView = (TextView) bindings[5];
    this.closeView = (TextView) bindings[6];
    // The root must be a FrameLayout, the same type as the container in slot 1.
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Ends construction with a pending rebind, so hasPendingBindings is true until it runs.
    invalidateAll();
  }

  public static ItemViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.item_view, root, attachToRoot);
  }

  public static ItemViewBinding inflate(LayoutInflater inflater) {
    // Null parent and no attach, so the root's layout params from the layout file are not applied
    // against any parent.
    return DataBindingUtil.inflate(inflater, R.layout.item_view, null, false);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Reads the flag under the same lock that executeBindings and invalidateAll write it under.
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
    // Refuses every variable id with false, since none exist.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
