/*
 * Keeps typed references to the eight views of the dialog_award layout, each looked up by id once
 * when the binding is built, and inflate creates the tree and wraps it in one call. Every
 * data-binding hook is empty, so the caller writes the dialog's title, bonus, amount and balance
 * straight into these views and nothing is rebound.
 */
package app.core.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.mc.cpyr.lib_common.widgets.CountDownCloseView;
import net.gandroidkuj.ujbctseasy.R;

/** Binding of layout dialog_award, as the data-binding generator writes it (views with ids, no variables). */
public class DialogAwardBinding extends ViewDataBinding {
  public final FrameLayout clContainer;
  public final TextView ivReceive;
  public final CountDownCloseView closeView;
  public final TextView tvTitle;
  public final TextView tvBonus;
  public final TextView tvAmount;
  public final TextView tvBalance;
  public final FrameLayout flAdContainer;

  public DialogAwardBinding(View root) {
    // No binding component is passed and zero observed fields are declared, which matches the
    // empty onFieldChange.
    super((Object) null, root, 0);
    this.clContainer = root.findViewById(R.id.cl_container);
    this.ivReceive = root.findViewById(R.id.iv_receive);
    this.closeView = root.findViewById(R.id.close_view);
    this.tvTitle = root.findViewById(R.id.tv_title);
    this.tvBonus = root.findViewById(R.id.tv_bonus);
    this.tvAmount = root.findViewById(R.id.tv_amount);
    this.tvBalance = root.findViewById(R.id.tv_balance);
    this.flAdContainer = root.findViewById(R.id.fl_ad_container);
  }

  public static DialogAwardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and then added by hand, so the returned root is the dialog
    // view rather than parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_award, parent, false);
    if (attachToParent) parent.addView(root);
    return new DialogAwardBinding(root);
  }

  @Override public boolean hasPendingBindings() { return false; }
  @Override public void executeBindings() {}
  @Override public void invalidateAll() {}
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
