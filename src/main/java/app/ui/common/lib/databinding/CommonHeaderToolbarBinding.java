/*
 * Holds the three views of layout common_header_toolbar, found by id in the constructor rather
 * than through mapBindings; inflate builds the layout and wraps it. Every data-binding callback is
 * a no-op, so the binding never updates a view itself.
 */
package app.ui.common.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.ViewDataBinding;
import com.mc.cpyr.lib_common.widgets.header.CommonUserWalletView;
import net.gandroidkuj.ujbctseasy.R;

/** Binding of layout common_header_toolbar, as the data-binding generator writes it (views with ids, no variables). */
public class CommonHeaderToolbarBinding extends ViewDataBinding {
  public final View container;
  public final CommonUserWalletView walletView;
  public final View menuView;

  public CommonHeaderToolbarBinding(View root) {
    // The superclass gets no binding component and no observed fields.
    super((Object) null, root, 0);
    // findViewById gives null for any id the inflated layout lacks, so these fields can be null.
    this.container = root.findViewById(R.id.header_container);
    this.walletView = root.findViewById(R.id.wallet_view);
    this.menuView = root.findViewById(R.id.menu_view);
  }

  public static CommonHeaderToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take its layout params from parent.
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.common_header_toolbar, parent, false);
    if (attachToParent) parent.addView(root);
    return new CommonHeaderToolbarBinding(root);
  }

  @Override public boolean hasPendingBindings() { return false; }
  @Override public void executeBindings() {}
  @Override public void invalidateAll() {}
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
