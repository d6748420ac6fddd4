/*
 * Gives typed access to five views of the j2u layout: a gold view, two text views and two plain
 * views. The constructor looks each view up by id on the root instead of using mapBindings, and
 * every binding hook is a no-op because there is nothing to bind.
 */
package app.feature.reward.gold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.mc.cpyr.lib_common.widgets.MySelfGoldView;
import net.gandroidkuj.ujbctseasy.R;

/** Binding of layout j2u, as the data-binding generator writes it (views with ids, no variables). */
public class RewardDialogBinding extends ViewDataBinding {
  public final MySelfGoldView goldView;
  public final TextView goldTextView;
  public final View closeButton;
  public final View cancelButton;
  public final TextView countdownText;

  public RewardDialogBinding(View root) {
    // No binding component and zero local fields, so nothing is observed for changes.
    super((Object) null, root, 0);
    // findViewById returns null when the id is missing from the layout, and the field then stays
    // null.
    this.goldView = root.findViewById(R.id.gold_view);
    this.goldTextView = root.findViewById(R.id.gold_text_view);
    this.closeButton = root.findViewById(R.id.close_button);
    this.cancelButton = root.findViewById(R.id.cancel_button);
    this.countdownText = root.findViewById(R.id.countdown_text);
  }

  public static RewardDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent so its layout params apply, but defers attaching to the next
    // line.
    View root = inflater.inflate(R.layout.j2u, parent, false);
    // Passing true with a null parent throws on addView.
    if (attachToParent) parent.addView(root);
    return new RewardDialogBinding(root);
  }

  /**
   * Always false because no bindings ever become pending.
   */
  @Override public boolean hasPendingBindings() { return false; }
  @Override public void executeBindings() {}
  @Override public void invalidateAll() {}
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
