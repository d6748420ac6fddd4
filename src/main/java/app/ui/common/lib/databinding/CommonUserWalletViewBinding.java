/*
 * Holds the container, gold text and icon views of layout common_user_wallet_view, looked up by id
 * when constructed; inflate creates the layout and returns the wrapper. All data-binding callbacks
 * do nothing, so callers set the views themselves.
 */
package app.ui.common.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import net.gandroidkuj.ujbctseasy.R;

/** Binding of layout common_user_wallet_view, as the data-binding generator writes it (views with ids, no variables). */
public class CommonUserWalletViewBinding extends ViewDataBinding {
  public final View container;
  public final TextView goldText;
  public final ImageView ivIcon;

  public CommonUserWalletViewBinding(View root) {
    // No binding component and zero observed fields; a missing id leaves its field null.
    super((Object) null, root, 0);
    this.container = root.findViewById(R.id.wallet_container);
    this.goldText = root.findViewById(R.id.gold_text);
    this.ivIcon = root.findViewById(R.id.iv_icon);
  }

  public static CommonUserWalletViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent still supplies layout params. The root is added by hand
    // only when attachToParent is set, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.common_user_wallet_view, parent, false);
    if (attachToParent) parent.addView(root);
    return new CommonUserWalletViewBinding(root);
  }

  @Override public boolean hasPendingBindings() { return false; }
  @Override public void executeBindings() {}
  @Override public void invalidateAll() {}
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
