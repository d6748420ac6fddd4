/*
 * Wraps the gold dialog's layout: the root frame, the MySelfGoldView, the amount and countdown
 * texts, the dismiss button and an ad container are found by id in the constructor and exposed as
 * final fields. Callers fill them in directly; the binding binds no data itself, so its hooks are
 * no-ops.
 */
package app.gold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.mc.cpyr.lib_common.widgets.MySelfGoldView;
import net.gandroidkuj.ujbctseasy.R;

/** Binding of layout gold_dialog, as the data-binding generator writes it (views with ids, no variables). */
public class GoldDialogBinding extends ViewDataBinding {
  public final FrameLayout rootLayout;
  public final MySelfGoldView goldView;
  public final TextView amountText;
  public final TextView countdownText;
  public final TextView dismissButton;
  public final FrameLayout adContainer;

  public GoldDialogBinding(View root) {
    // Zero observed fields: the field-change hook below always returns false, so nothing would be
    // watched anyway.
    super((Object) null, root, 0);
    this.rootLayout = root.findViewById(R.id.root_layout);
    this.goldView = root.findViewById(R.id.gold_view);
    this.amountText = root.findViewById(R.id.amount_text);
    this.countdownText = root.findViewById(R.id.countdown_text);
    this.dismissButton = root.findViewById(R.id.dismiss_button);
    this.adContainer = root.findViewById(R.id.ad_container);
  }

  public static GoldDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, picking up the parent's layout params, then added
    // only on request; a null parent with attachToParent true cannot be added to.
    View root = inflater.inflate(R.layout.gold_dialog, parent, false);
    if (attachToParent) parent.addView(root);
    return new GoldDialogBinding(root);
  }

  @Override public boolean hasPendingBindings() { return false; }
  @Override public void executeBindings() {}
  @Override public void invalidateAll() {}
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
