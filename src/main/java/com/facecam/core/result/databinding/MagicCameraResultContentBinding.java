/*
 * Looks up the views of the result page's content once, at construction, so the page can reach
 * them as fields.
 */
package com.facecam.core.result.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import net.gandroidkuj.ujbctseasy.R;

/** Binding of the included layout magic_camera_result_content (picture, models, actions), as the generator writes it. */
public class MagicCameraResultContentBinding extends ViewDataBinding {
  public final FrameLayout adContainer;
  public final ImageView btnBack;
  public final Button btnGenerate;
  public final Button btnHint;
  public final AppCompatButton btnSave;
  public final ImageView ivResult;
  public final View loadingGroup;
  public final View resultGroup;
  public final RecyclerView rvModels;
  public final TextView tvType;

  /**
   * Each lookup runs under root; an id missing from the layout leaves its field null.
   */
  public MagicCameraResultContentBinding(View root) {
    // There is no binding component and there are zero observed fields, so the binding holds views
    // only.
    super((Object) null, root, 0);
    this.adContainer = root.findViewById(R.id.ad_container);
    this.btnBack = root.findViewById(R.id.btn_back);
    this.btnGenerate = root.findViewById(R.id.btn_generate);
    this.btnHint = root.findViewById(R.id.btn_hint);
    this.btnSave = root.findViewById(R.id.btn_save);
    this.ivResult = root.findViewById(R.id.iv_result);
    this.loadingGroup = root.findViewById(R.id.loading_group);
    this.resultGroup = root.findViewById(R.id.result_group);
    this.rvModels = root.findViewById(R.id.rv_models);
    this.tvType = root.findViewById(R.id.tv_type);
  }

  /**
   * Nothing is bound from variables, so these overrides report no pending work and refuse every
   * variable.
   */
  @Override public boolean hasPendingBindings() { return false; }
  @Override public void executeBindings() {}
  @Override public void invalidateAll() {}
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
