/*
 * Wraps the magic camera home's nav include and exposes its one icon view, found by id at
 * construction; the hooks are empty, so it binds no data.
 */
package com.mc.cpyr.module_magic_camera.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;
import net.gandroidkuj.ujbctseasy.R;

/** Binding of the included layout magic_camera_nav (the nav bar's icon), as the generator writes it. */
public class MagicCameraNavBinding extends ViewDataBinding {
  public final ImageView ivIcon;

  public MagicCameraNavBinding(View root) {
    super((Object) null, root, 0);
    // Null when root has no iv_icon view, with no error until the field is used.
    this.ivIcon = root.findViewById(R.id.iv_icon);
  }

  @Override public boolean hasPendingBindings() { return false; }
  @Override public void executeBindings() {}
  @Override public void invalidateAll() {}
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
