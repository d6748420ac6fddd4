/*
 * Gives typed access to the views of an inflated money_task layout: inflate builds the view tree,
 * the constructor looks up the six views by id once and keeps them in final fields, and the
 * binding hooks are stubs since there are no variables or observed fields.
 */
package app.module.base.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.mc.cpyr.lib_common.widgets.CashProgressLayout;
import net.gandroidkuj.ujbctseasy.R;

/** Binding of layout money_task, as the data-binding generator writes it (views with ids, no variables). */
public class DialogBinding extends ViewDataBinding {
  public final View container;
  public final TextView titleText;
  public final TextView rewardText;
  public final TextView openButton;
  public final View closeButton;
  public final CashProgressLayout progressLayout;

  public DialogBinding(View root) {
    super((Object) null, root, 0);
    this.container = root.findViewById(R.id.container);
    this.titleText = root.findViewById(R.id.title_text);
    this.rewardText = root.findViewById(R.id.reward_text);
    this.openButton = root.findViewById(R.id.open_button);
    this.closeButton = root.findViewById(R.id.close_button);
    this.progressLayout = root.findViewById(R.id.progress_layout);
  }

  public static DialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent's layout params apply to the root, then adds the root by
    // hand only when attachToParent is true; in that case parent must be non-null.
    View root = inflater.inflate(R.layout.money_task, parent, false);
    if (attachToParent) parent.addView(root);
    return new DialogBinding(root);
  }

  @Override public boolean hasPendingBindings() { return false; }
  @Override public void executeBindings() {}
  @Override public void invalidateAll() {}
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
