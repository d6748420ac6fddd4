/*
 * Holds the result page's root view and wraps its included content layout in a nested binding.
 */
package com.facecam.core.result.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.ViewDataBinding;
import net.gandroidkuj.ujbctseasy.R;

/** Binding of layout fragment_magic_camera_result (the face-effect result page), as the data-binding generator writes it. */
public class FragmentMagicCameraResultBinding extends ViewDataBinding {
  public final MagicCameraResultContentBinding content;

  public FragmentMagicCameraResultBinding(View root) {
    // There is no binding component and no observed fields, so nothing here is ever rebound.
    super((Object) null, root, 0);
    this.content = new MagicCameraResultContentBinding(root.findViewById(R.id.content));
  }

  public static FragmentMagicCameraResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, then added by hand when asked, so parent must not
    // be null in that case.
    View root = inflater.inflate(R.layout.fragment_magic_camera_result, parent, false);
    if (attachToParent) parent.addView(root);
    return new FragmentMagicCameraResultBinding(root);
  }

  @Override public boolean hasPendingBindings() { return false; }
  @Override public void executeBindings() {}
  @Override public void invalidateAll() {}
  /**
   * The layout has no variables, so every variable id is refused.
   */
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
