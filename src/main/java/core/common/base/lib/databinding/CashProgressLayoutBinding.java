/*
 * Wraps an inflated kkv layout. The constructor finds the two progress bars and the text by id,
 * and inflate builds the view tree before wrapping it. No binding variables are declared, so the
 * data-binding hooks at the bottom do nothing.
 */
package core.common.base.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import net.gandroidkuj.ujbctseasy.R;

/** Binding of layout kkv, as the data-binding generator writes it (views with ids, no variables). */
public class CashProgressLayoutBinding extends ViewDataBinding {
  public final ProgressBar firstProgress;
  public final ProgressBar secondProgress;
  public final TextView progressText;

  public CashProgressLayoutBinding(View root) {
    // There is no binding component and there are zero observed fields, since the layout binds no
    // expressions.
    super((Object) null, root, 0);
    // findViewById yields null when kkv lacks the id, so any of these fields may be null.
    this.firstProgress = root.findViewById(R.id.first_progress);
    this.secondProgress = root.findViewById(R.id.second_progress);
    this.progressText = root.findViewById(R.id.progress_text);
  }

  public static CashProgressLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is passed without attaching so its layout params size the root; a true
    // attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.kkv, parent, false);
    if (attachToParent) parent.addView(root);
    return new CashProgressLayoutBinding(root);
  }

  private com.mc.cpyr.lib_common.widgets.CashProgressLayout view;

  public void setView(com.mc.cpyr.lib_common.widgets.CashProgressLayout view) {
    this.view = view;
  }

  public com.mc.cpyr.lib_common.widgets.CashProgressLayout getView() {
    return view;
  }

  @Override public boolean hasPendingBindings() { return false; }
  @Override public void executeBindings() {}
  @Override public void invalidateAll() {}
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
}
