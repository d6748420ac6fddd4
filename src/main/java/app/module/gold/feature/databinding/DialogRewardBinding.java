/*
 * Exposes the nine views of an inflated dialog_reward layout as final fields: inflate creates the
 * tree, the constructor finds each view by id once, and the binding hooks do nothing because the
 * layout declares no variables or observables.
 */
package app.module.gold.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.mc.cpyr.lib_common.widgets.MySelfGoldView;
import net.gandroidkuj.ujbctseasy.R;

/** Binding of layout dialog_reward, as the data-binding generator writes it (views with ids, no variables). */
public class DialogRewardBinding extends ViewDataBinding {
  public final MySelfGoldView goldView;
  public final View closeView;
  public final TextView multiplierText;
  public final TextView goldText;
  public final TextView actionButton;
  public final FrameLayout animationContainer;
  public final FrameLayout adContainer;
  public final TextView countdownText;
  public final View closeButton;

  public DialogRewardBinding(View root) {
    // Declares zero local field ids, which matches onFieldChange below handling none.
    super((Object) null, root, 0);
    // A view id absent from the layout leaves its field null rather than throwing.
    this.goldView = root.findViewById(R.id.gold_view);
    this.closeView = root.findViewById(R.id.close_view);
    this.multiplierText = root.findViewById(R.id.multiplier_text);
    this.goldText = root.findViewById(R.id.gold_text);
    this.actionButton = root.findViewById(R.id.action_button);
    this.animationContainer = root.findViewById(R.id.animation_container);
    this.adContainer = root.findViewById(R.id.ad_container);
    this.countdownText = root.findViewById(R.id.countdown_text);
    this.closeButton = root.findViewById(R.id.close_button);
  }

  public static DialogRewardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attaching happens by hand after inflation, only when asked, and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_reward, parent, false);
    if (attachToParent) parent.addView(root);
    return new DialogRewardBinding(root);
  }

  /**
   * With no variables there is no pending work, so executeBindings has nothing to do.
   */
  @Override public boolean hasPendingBindings() { return false; }
  @Override public void executeBindings() {}
  @Override public void invalidateAll() {}
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
