/*
 * Holds an ad page's container, image, title, button and close icon, found by id when the inflated
 * layout is mapped. inflate inflates ad_page itself and builds the binding with no component, not
 * through DataBindingUtil. No data is bound. The dirty flags only show whether a pass is pending:
 * all bits are set at first, invalidateAll sets them to 1 and executeBindings clears them.
 * hasPendingBindings is true whenever the flags are nonzero.
 */
package app.main.ui.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import net.gandroidkuj.ujbctseasy.R;

/** Binding of layout ad_page (an ad with its image, title, button and close icon), as the data-binding generator writes it; inflate builds it directly (the layout is not in the binder mapper). */
public class HighlightHost extends ViewDataBinding {
  /**
   * View id to slot. Slot 0 is the root and slots 1 to 5 are the fields, so mapBindings is sized
   * 6.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.ad_container, 1);
    sViewsWithIds.put(R.id.ad_image, 2);
    sViewsWithIds.put(R.id.ad_title, 3);
    sViewsWithIds.put(R.id.ad_button, 4);
    sViewsWithIds.put(R.id.ad_close, 5);
  }

  public final FrameLayout adContainer;
  public final ImageView adImage;
  public final TextView adTitle;
  public final TextView adButton;
  public final ImageView adClose;
  /**
   * Slot 0, the root. It must be a FrameLayout, or the cast below throws ClassCastException.
   */
  private final FrameLayout rootLayout;
  /**
   * Starts at -1 with all bits set, so a pass counts as pending until executeBindings first runs.
   */
  private long dirtyFlags = -1L;

  public HighlightHost(DataBindingComponent bindingComponent, View root) {
    // A mapped id missing from the layout leaves its field null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private HighlightHost(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.adContainer = (FrameLayout) bindings[1];
    this.adImage = (ImageView) bindings[2];
    this.adTitle = (TextView) bindings[3];
    this.adButton = (TextView) bindings[4];
    this.adClose = (ImageView) bindings[5];
    this.rootLayout = (FrameLayout) bindings[0];
    // Clears the root's tag before setRootTag stores this binding on the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public static HighlightHost inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Inflated with attach false, so root only supplies layout params. Adding happens below.
    View view = inflater.inflate(R.layout.ad_page, root, false);
    // When attachToRoot is true, root must be non-null, or addView throws NullPointerException.
    if (attachToRoot) {
      root.addView(view);
    }
    return new HighlightHost(null, view);
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads and writes of dirtyFlags all hold this object's lock.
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
    // The layout has no variables, so every id is rejected.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
