/*
 * Binds the three views of the face_type layout (progress bar, text and play icon) to fields.
 * mapBindings fills an array in which slot 0 is the root and slots 1 to 3 are the views in
 * sViewsWithIds, and the constructor casts them. With no variables or observed fields, binding
 * does nothing and nothing is ever pending.
 */
package com.app.core.widget.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import net.gandroidkuj.ujbctseasy.R;

/** Binding of layout face_type (the preview button's progress bar, text and play icon), as the data-binding generator writes it. */
public class FaceTypeBinding extends ViewDataBinding {
  /**
   * Maps each view id to its slot in the bindings array.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.face_type_progress, 1);
    sViewsWithIds.put(R.id.face_type_text, 2);
    sViewsWithIds.put(R.id.face_type_play, 3);
  }

  public final ProgressBar progressBar;
  public final TextView textView;
  public final ImageView playImg;

  public FaceTypeBinding(DataBindingComponent bindingComponent, View root) {
    // 4 slots: the root plus the three mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private FaceTypeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.progressBar = (ProgressBar) bindings[1];
    this.textView = (TextView) bindings[2];
    this.playImg = (ImageView) bindings[3];
    ((View) bindings[0]).setTag(null);
    // Tags the root with this binding so that it can be found from the view; the root's own tag
    // was cleared just before.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // Returns false here, so executePendingBindings has nothing to run.
    return false;
  }

  @Override
  public void executeBindings() {
  }

  @Override
  public void invalidateAll() {
    // A rebind is only scheduled; with no bindings it changes nothing.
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
