/*
 * Wraps an inflated withdraw_cash layout. The constructor finds the amount and description texts,
 * the confirm and close views and the CashProgressLayout by id, and inflate builds the tree first.
 * No variables are bound, so the data-binding hooks do nothing.
 */
package core.common.ui.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.mc.cpyr.lib_common.widgets.CashProgressLayout;
import net.gandroidkuj.ujbctseasy.R;

/** Binding of layout withdraw_cash, as the data-binding generator writes it (views with ids, no variables). */
public class ItemViewHolder extends ViewDataBinding {
  public final TextView amountText;
  public final TextView descriptionText;
  public final TextView confirmButton;
  public final View closeButton;
  public final CashProgressLayout moneyView;

  public ItemViewHolder(View root) {
    // There is no binding component and there are no observed fields.
    super((Object) null, root, 0);
    // Any id missing from withdraw_cash leaves its field null.
    this.amountText = root.findViewById(R.id.amount_text);
    this.descriptionText = root.findViewById(R.id.description_text);
    this.confirmButton = root.findViewById(R.id.confirm_button);
    this.closeButton = root.findViewById(R.id.close_button);
    this.moneyView = root.findViewById(R.id.money_view);
  }

  public static ItemViewHolder inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the parent's layout params apply; a true attachToParent
    // then adds it and needs a non-null parent.
    View root = inflater.inflate(R.layout.withdraw_cash, parent, false);
    if (attachToParent) parent.addView(root);
    return new ItemViewHolder(root);
  }

  @Override public boolean hasPendingBindings() { return false; }
  @Override public void executeBindings() {}
  @Override public void invalidateAll() {}
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
