/*
 * Wraps layout two: title and message text views plus confirm and neutral buttons, taken from a
 * five-slot mapBindings array whose slot 0 is the root LinearLayout. invalidateAll sets a dirty
 * flag and requests a rebind, and executeBindings clears it. There are no variables or observed
 * fields, so the views' text and click handling are left to the code that holds the binding.
 */
package app.ui.feature.popup.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import net.gandroidkuj.ujbctseasy.R;

/** Binding of layout two, as the data-binding generator writes it. */
public class DialogTwoBinding extends ViewDataBinding {
  /**
   * Slot numbers here must match the indexes cast in the private constructor: 1 and 2 are
   * TextViews, 3 and 4 are Buttons.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.title_view, 1);
    sViewsWithIds.put(R.id.message_view, 2);
    sViewsWithIds.put(R.id.confirm_button, 3);
    sViewsWithIds.put(R.id.neutral_button, 4);
  }

  public final TextView titleView;
  public final TextView messageView;
  public final Button confirmButton;
  public final Button neutralButton;
  private final LinearLayout rootLayout;
  /**
   * -1 sets every bit, so a fresh binding counts as pending; invalidateAll then narrows it to 1.
   */
  private long dirtyFlags = -1L;

  public DialogTwoBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private DialogTwoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.titleView = (TextView) bindings[1];
    this.messageView = (TextView) bindings[2];
    this.confirmButton = (Button) bindings[3];
    this.neutralButton = (Button) bindings[4];
    this.rootLayout = (LinearLayout) bindings[0];
    // The root's tag is cleared before setRootTag stores this binding on root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public static DialogTwoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.two, root, attachToRoot);
  }

  public static DialogTwoBinding inflate(LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are ignored, and the caller must attach the
    // root itself.
    return DataBindingUtil.inflate(inflater, R.layout.two, null, false);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // True until executeBindings has run after the last invalidateAll.
      return dirtyFlags != 0;
    }
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Marked dirty under the lock before requestRebind, so the scheduled rebind finds work
      // pending.
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
