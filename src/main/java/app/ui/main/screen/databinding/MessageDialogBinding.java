/*
 * Wraps layout message_dialog: two text views and the purchase and cancel buttons come from a
 * five-slot mapBindings array and are kept as public fields for callers to fill and wire. The root
 * in slot 0 is used only to clear its tag and is not kept. invalidateAll sets a dirty flag and
 * requests a rebind, and executeBindings clears it. No variable or observed field feeds the views.
 */
package app.ui.main.screen.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import net.gandroidkuj.ujbctseasy.R;

/** Binding of layout message_dialog, as the data-binding generator writes it. */
public class MessageDialogBinding extends ViewDataBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The private constructor casts slots 1 and 2 to TextView and slots 3 and 4 to Button. A view
    // of another class under one of these ids would throw ClassCastException.
    sViewsWithIds.put(R.id.preview_thread, 1);
    sViewsWithIds.put(R.id.camera_controller, 2);
    sViewsWithIds.put(R.id.btn_purchase, 3);
    sViewsWithIds.put(R.id.btn_cancel, 4);
  }

  public final TextView previewThread;
  public final TextView cameraController;
  public final Button btnPurchase;
  public final Button btnCancel;
  /**
   * Every bit is set at first, so the binding reads as pending until executeBindings has run.
   */
  private long dirtyFlags = -1L;

  public MessageDialogBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private MessageDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.previewThread = (TextView) bindings[1];
    this.cameraController = (TextView) bindings[2];
    this.btnPurchase = (Button) bindings[3];
    this.btnCancel = (Button) bindings[4];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public static MessageDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // This is the only inflate overload, so the caller must always give a parent or null and the
    // attach flag; DataBindingUtil builds the binding through the app's binding mapper.
    return DataBindingUtil.inflate(inflater, R.layout.message_dialog, root, attachToRoot);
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
      // Clearing to 0 is all a rebind does here, since no expression updates a view.
      dirtyFlags = 0L;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Set under the lock before requestRebind, so the scheduled rebind sees the binding as
      // dirty.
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
