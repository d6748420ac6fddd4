/*
 * Holds the three buttons of the dialog_share layout, two share targets and cancel, and has no
 * binding variables. mapBindings fills a four-slot array that the private constructor casts into
 * fields. The dirty flag only marks whether the empty rebind requested at construction has run.
 */
package app.gallery.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import net.gandroidkuj.ujbctseasy.R;

/** Binding of layout dialog_share (the share dialog), as the data-binding generator writes it. */
public class DialogShareBinding extends ViewDataBinding {
  /**
   * Maps the three button ids to slots 1 to 3 for mapBindings; the root keeps slot 0.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.share_wechat, 1);
    sViewsWithIds.put(R.id.share_moments, 2);
    sViewsWithIds.put(R.id.share_cancel, 3);
  }

  public final Button wechatButton;
  public final Button momentsButton;
  public final Button cancelButton;
  private final LinearLayout rootLayout;
  /**
   * All bits set at first, then 1 in invalidateAll and 0 after executeBindings.
   */
  private long dirtyFlags = -1L;

  public DialogShareBinding(DataBindingComponent bindingComponent, View root) {
    // Array size 4: root plus three buttons.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private DialogShareBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.wechatButton = (Button) bindings[1];
    this.momentsButton = (Button) bindings[2];
    this.cancelButton = (Button) bindings[3];
    // The root must be a LinearLayout or this cast throws.
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Requests the first rebind; hasPendingBindings stays true until it runs.
    invalidateAll();
  }

  /**
   * The only inflate entry point here, so callers always supply the parent and the attach choice.
   */
  public static DialogShareBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.dialog_share, root, attachToRoot);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      // Nothing to bind, so it only clears the flag under the lock.
      dirtyFlags = 0L;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables are held, so every id is refused.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
