/*
 * Wraps an inflated red_packet view tree and keeps typed references to its six views, each looked
 * up by id once in the constructor. inflate builds the tree and the binding in one call, and the
 * constructor can also wrap a tree inflated elsewhere. Every data-binding hook is empty, so
 * nothing is ever rebound and callers fill in the amount, money and max texts themselves.
 */
package app.common.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.mc.cpyr.lib_common.widgets.CashProgressLayout;
import net.gandroidkuj.ujbctseasy.R;

/** Binding of layout red_packet, as the data-binding generator writes it (views with ids, no variables). */
public class RedPacketBinding extends ViewDataBinding {
  public final TextView amountText;
  public final TextView moneyText;
  public final TextView maxText;
  public final TextView actionButton;
  public final View cancelView;
  public final CashProgressLayout cashProgress;

  /**
   * findViewById returns null when root has no view with that id, so a field stays null if the
   * layout lacks the view, and a caller writing to it would throw.
   */
  public RedPacketBinding(View root) {
    super((Object) null, root, 0);
    this.amountText = root.findViewById(R.id.amount_text);
    this.moneyText = root.findViewById(R.id.money_text);
    this.maxText = root.findViewById(R.id.max_text);
    this.actionButton = root.findViewById(R.id.action_button);
    this.cancelView = root.findViewById(R.id.cancel_view);
    this.cashProgress = root.findViewById(R.id.cash_progress);
  }

  public static RedPacketBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and then added by hand, so the returned root is the packet
    // view rather than parent; passing parent still lets the layout params come from it, and
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.red_packet, parent, false);
    if (attachToParent) parent.addView(root);
    return new RedPacketBinding(root);
  }

  @Override public boolean hasPendingBindings() { return false; }
  @Override public void executeBindings() {}
  @Override public void invalidateAll() {}
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
