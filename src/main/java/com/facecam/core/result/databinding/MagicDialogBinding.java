/*
 * One layout serves every face-effect dialog: a title, a message, a progress bar and two buttons,
 * which each dialog fills or hides itself.
 */
package com.facecam.core.result.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import net.gandroidkuj.ujbctseasy.R;

/** Binding of layout magic_result_dialog (the face-effect pages' dialogs), as the data-binding generator writes it. */
public class MagicDialogBinding extends ViewDataBinding {
  public final Button btnCancel;
  public final AppCompatButton btnOk;
  public final ProgressBar progress;
  public final TextView tvMessage;
  public final TextView tvTitle;

  /**
   * Views are found under root; an id absent from the layout leaves its field null.
   */
  public MagicDialogBinding(View root) {
    super((Object) null, root, 0);
    this.btnCancel = root.findViewById(R.id.btn_cancel);
    this.btnOk = root.findViewById(R.id.btn_ok);
    this.progress = root.findViewById(R.id.progress);
    this.tvMessage = root.findViewById(R.id.tv_message);
    this.tvTitle = root.findViewById(R.id.tv_title);
  }

  public static MagicDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, then added by hand when asked, so parent must be non-null
    // in that case.
    View root = inflater.inflate(R.layout.magic_result_dialog, parent, false);
    if (attachToParent) parent.addView(root);
    return new MagicDialogBinding(root);
  }

  /**
   * There are no variables and no observed fields, so there is nothing to rebind and every
   * variable id is refused.
   */
  @Override public boolean hasPendingBindings() { return false; }
  @Override public void executeBindings() {}
  @Override public void invalidateAll() {}
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
