/*
 * Looks up the gold ad dialog's close, cancel and ad-container views by id once, in the
 * constructor, and keeps them in final fields. With no layout variables, every data-binding hook
 * reports nothing pending and does nothing.
 */
package app.gold.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.databinding.ViewDataBinding;
import net.gandroidkuj.ujbctseasy.R;

/** Binding of layout gold_ad_dialog, as the data-binding generator writes it (views with ids, no variables). */
public class DialogBinding extends ViewDataBinding {
  public final View closeView;
  public final View cancelView;
  public final FrameLayout adContainer;

  public DialogBinding(View root) {
    // Null binding component and zero observed fields, as a layout without variables needs.
    super((Object) null, root, 0);
    this.closeView = root.findViewById(R.id.close_view);
    this.cancelView = root.findViewById(R.id.cancel_view);
    this.adContainer = root.findViewById(R.id.ad_container);
  }

  public static DialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the root still gets the parent's layout params; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.gold_ad_dialog, parent, false);
    if (attachToParent) parent.addView(root);
    return new DialogBinding(root);
  }

  @Override public boolean hasPendingBindings() { return false; }
  @Override public void executeBindings() {}
  @Override public void invalidateAll() {}
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
