/*
 * Binds the views of the scan progress dialog's layout to fields. mapBindings fills an array in
 * which slot 0 is the root and slots 1 to 7 are the views listed in sViewsWithIds, and the
 * constructor casts each slot to its field. The layout has no variables or observed fields, so a
 * rebind only clears the dirty flag.
 */
package com.app.camera.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import net.gandroidkuj.ujbctseasy.R;

/** Binding of layout qj3 (the photo scan's progress dialog), as the data-binding generator writes it. */
public class AdDialogBinding extends ViewDataBinding {
  /**
   * Maps each view id to its slot in the bindings array.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.qj3_title, 1);
    sViewsWithIds.put(R.id.qj3_image, 2);
    sViewsWithIds.put(R.id.qj3_arrow, 3);
    sViewsWithIds.put(R.id.qj3_progress, 4);
    sViewsWithIds.put(R.id.qj3_progress_text, 5);
    sViewsWithIds.put(R.id.qj3_dismiss, 6);
    sViewsWithIds.put(R.id.qj3_ad, 7);
  }

  public final TextView titleView;
  public final ImageView imageView;
  public final View arrowView;
  public final ProgressBar progressBar;
  public final TextView progressText;
  public final Button dismissButton;
  public final FrameLayout adContainer;
  private final LinearLayout rootLayout;
  /**
   * Starts with all bits set, so the binding counts as pending until the first executeBindings.
   */
  private long dirtyFlags = -1L;

  public AdDialogBinding(DataBindingComponent bindingComponent, View root) {
    // 8 slots: the root plus the seven mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private AdDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.titleView = (TextView) bindings[1];
    this.imageView = (ImageView) bindings[2];
    this.arrowView = (View) bindings[3];
    this.progressBar = (ProgressBar) bindings[4];
    this.progressText = (TextView) bindings[5];
    this.dismissButton = (Button) bindings[6];
    this.adContainer = (FrameLayout) bindings[7];
    this.rootLayout = (LinearLayout) bindings[0];
    // The root's tag is cleared and then set by setRootTag, so that looking up the binding from
    // the root view finds this object.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // The flag is read and written under this object's lock, because invalidation and binding can
    // run on different threads.
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      // With nothing to bind, executing only marks the binding clean.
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
    // The layout declares no variables, so every variable id is refused.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observed fields, so no change ever calls for a rebind.
    return false;
  }
}
