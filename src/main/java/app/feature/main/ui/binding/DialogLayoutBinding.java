/*
 * Holds the animation view, the frame container and the confirm button of the dialog_layout
 * layout, and has no binding variables. mapBindings collects the root and the three id-mapped
 * views, and the private constructor casts each slot to its view type. The dirty flag only tracks
 * whether the empty rebind scheduled at construction has run.
 */
package app.feature.main.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import net.gandroidkuj.ujbctseasy.R;

/** Binding of layout dialog_layout, as the data-binding generator writes it. */
public class DialogLayoutBinding extends ViewDataBinding {
  /**
   * Id-to-slot table for mapBindings; slots 1 to 3 follow the field order below, and slot 0 is the
   * root.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.animation_view, 1);
    sViewsWithIds.put(R.id.container, 2);
    sViewsWithIds.put(R.id.confirm_button, 3);
  }

  public final LottieAnimationView animationView;
  public final FrameLayout container;
  public final Button confirmButton;
  private final LinearLayout rootLayout;
  /**
   * Starts with every bit set, becomes 1 in invalidateAll, and drops to 0 after executeBindings.
   */
  private long dirtyFlags = -1L;

  public DialogLayoutBinding(DataBindingComponent bindingComponent, View root) {
    // Array size 4: the root at index 0 and the three mapped views at 1 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private DialogLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.animationView = (LottieAnimationView) bindings[1];
    this.container = (FrameLayout) bindings[2];
    this.confirmButton = (Button) bindings[3];
    // Slot 0 is the root, so the layout's outer view must be a LinearLayout or this cast throws.
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Schedules the first rebind; until it runs, hasPendingBindings reports true.
    invalidateAll();
  }

  public static DialogLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.dialog_layout, root, attachToRoot);
  }

  public static DialogLayoutBinding inflate(LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.dialog_layout, null, false);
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
      // Nothing is bound, so running the bindings only clears the flag.
      dirtyFlags = 0L;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1L;
    }
    // Asks the base class to schedule executeBindings, which later resets the flag to 0.
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns false for any id because this binding takes no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
