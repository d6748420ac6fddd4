/*
 * Finds the effect dialog's close image, confirm button, content and title texts and face image by
 * id in the constructor, for the dialog code to fill and wire up. The layout declares no
 * variables, so the data-binding overrides all return false or do nothing.
 */
package app.main.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import net.gandroidkuj.ujbctseasy.R;

/** Binding of layout face_type_dialog (the "try another effect" dialog), as the data-binding generator writes it. */
public class FaceTypeBinding extends ViewDataBinding {
  public final ImageView closeView;
  public final Button confirmButton;
  public final TextView contentText;
  public final ImageView faceImage;
  public final TextView titleText;

  public FaceTypeBinding(View root) {
    // No binding component and no observed fields, matching the always-false onFieldChange.
    super((Object) null, root, 0);
    this.closeView = root.findViewById(R.id.close_view);
    this.confirmButton = root.findViewById(R.id.confirm_button);
    this.contentText = root.findViewById(R.id.content_text);
    this.faceImage = root.findViewById(R.id.face_image);
    this.titleText = root.findViewById(R.id.title_text);
  }

  public static FaceTypeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent still supplies layout params; the root is added afterwards
    // only when attachToParent is set, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.face_type_dialog, parent, false);
    if (attachToParent) parent.addView(root);
    return new FaceTypeBinding(root);
  }

  @Override public boolean hasPendingBindings() { return false; }
  @Override public void executeBindings() {}
  @Override public void invalidateAll() {}
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
