/*
 * Binding for layout lottie_item. The static table gives seven views slots 1 to 7, mapBindings
 * fills an eight-slot array from the root tree, and the constructor casts each slot into a field,
 * with slot 0 as the root frame. A dirty mask guarded by the binding's own lock is set by
 * invalidateAll and cleared by executeBindings. So hasPendingBindings reports true from
 * construction until the first execute. setVariable and onFieldChange decline every call.
 */
package app.ui.template.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import net.gandroidkuj.ujbctseasy.R;

/** Binding of layout lottie_item, as the data-binding generator writes it. */
public class LottieItemBinding extends ViewDataBinding {
  /**
   * Slot numbers here must match the indexes read in the constructor.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.container, 1);
    sViewsWithIds.put(R.id.image_view, 2);
    sViewsWithIds.put(R.id.icon_view, 3);
    sViewsWithIds.put(R.id.title_view, 4);
    sViewsWithIds.put(R.id.description_view, 5);
    sViewsWithIds.put(R.id.close_view, 6);
    sViewsWithIds.put(R.id.lottie_view, 7);
  }

  public final FrameLayout container;
  public final ImageView imageView;
  public final ImageView iconView;
  public final TextView titleView;
  public final TextView descriptionView;
  public final TextView closeView;
  public final LottieAnimationView lottieView;
  private final FrameLayout rootLayout;
  /**
   * Starts at -1, with all bits set, so the binding counts as pending before anything else runs.
   */
  private long dirtyFlags = -1L;

  public LottieItemBinding(DataBindingComponent bindingComponent, View root) {
    // The count 8 must exceed the largest slot, 7, so each mapped view has an entry.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private LottieItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.container = (FrameLayout) bindings[1];
    this.imageView = (ImageView) bindings[2];
    this.iconView = (ImageView) bindings[3];
    this.titleView = (TextView) bindings[4];
    this.descriptionView = (TextView) bindings[5];
    this.closeView = (TextView) bindings[6];
    this.lottieView = (LottieAnimationView) bindings[7];
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the mask to 1 and requests a rebind, leaving the binding pending.
    invalidateAll();
  }

  public static LottieItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.lottie_item, root, attachToRoot);
  }

  public static LottieItemBinding inflate(LayoutInflater inflater) {
    // Same as the three-argument form with no parent and nothing attached.
    return DataBindingUtil.inflate(inflater, R.layout.lottie_item, null, false);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Reads under the same lock that executeBindings and invalidateAll write under, so it sees
      // their latest value.
      return dirtyFlags != 0;
    }
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      // Nothing is bound, so clearing the mask is the whole effect.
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
    // The layout has no variables, so every id is refused.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
