/*
 * Wraps the countdown dialog's layout: the constructor finds the reward button, close button and
 * countdown text by id and holds them for the dialog code. Nothing is bound from data, so the
 * binding hooks all return false or do nothing.
 */
package app.gold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import net.gandroidkuj.ujbctseasy.R;

/** Binding of layout dialog_countdown, as the data-binding generator writes it (views with ids, no variables). */
public class DialogCountdownBinding extends ViewDataBinding {
  public final TextView rewardButton;
  public final View closeButton;
  public final TextView countdownText;

  public DialogCountdownBinding(View root) {
    super((Object) null, root, 0);
    // A view whose id the layout lacks leaves its field null, since findViewById returns null.
    this.rewardButton = root.findViewById(R.id.reward_button);
    this.closeButton = root.findViewById(R.id.close_button);
    this.countdownText = root.findViewById(R.id.countdown_text);
  }

  public static DialogCountdownBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_countdown, parent, false);
    // Adding here rather than inflating attached keeps the inflated value this layout's root and
    // not the parent.
    if (attachToParent) parent.addView(root);
    return new DialogCountdownBinding(root);
  }

  @Override public boolean hasPendingBindings() { return false; }
  @Override public void executeBindings() {}
  @Override public void invalidateAll() {}
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
