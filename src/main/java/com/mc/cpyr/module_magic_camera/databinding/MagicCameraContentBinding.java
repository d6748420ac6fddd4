/*
 * Resolves the content include's toolbar, title and label texts, left and right icons and effects
 * list by id, once, when the home screen's binding wraps the include's root. Nothing is bound from
 * data: every hook is empty and setVariable rejects all variables.
 */
package com.mc.cpyr.module_magic_camera.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import net.gandroidkuj.ujbctseasy.R;

/** Binding of the included layout magic_camera_content (toolbar and the grid of effects), as the generator writes it. */
public class MagicCameraContentBinding extends ViewDataBinding {
  public final ImageView ivLeft;
  public final ImageView ivRight;
  public final RecyclerView rvFaces;
  public final Toolbar toolbar;
  public final TextView tvLabel;
  public final TextView tvTitle;

  /**
   * An id absent from root leaves its field null rather than throwing, so a changed include layout
   * shows up only when that field is used.
   */
  public MagicCameraContentBinding(View root) {
    super((Object) null, root, 0);
    this.ivLeft = root.findViewById(R.id.iv_left);
    this.ivRight = root.findViewById(R.id.iv_right);
    this.rvFaces = root.findViewById(R.id.rv_faces);
    this.toolbar = root.findViewById(R.id.toolbar);
    this.tvLabel = root.findViewById(R.id.tv_label);
    this.tvTitle = root.findViewById(R.id.tv_title);
  }

  @Override public boolean hasPendingBindings() { return false; }
  @Override public void executeBindings() {}
  @Override public void invalidateAll() {}
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
