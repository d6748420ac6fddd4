/*
 * Data binding for the dialog_ad layout: inflate goes through DataBindingUtil, which builds this
 * class, and the constructor maps the layout's views into public fields. The layout binds no
 * variables, so executeBindings only clears the dirty flag.
 */
package app.ad.core.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import net.gandroidkuj.ujbctseasy.R;

/** Binding of layout dialog_ad, as the data-binding generator writes it. */
public class DialogViewHolder extends ViewDataBinding {
  /**
   * Maps each view id to its slot in the bindings array; slot 0 is the root layout.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.placeholder, 1);
    sViewsWithIds.put(R.id.content_view, 2);
    sViewsWithIds.put(R.id.ad_container, 3);
    sViewsWithIds.put(R.id.close_button, 4);
  }

  public final View placeholder;
  public final FrameLayout contentView;
  public final FrameLayout adContainer;
  public final TextView closeButton;
  private final FrameLayout rootLayout;
  /**
   * Starts with every bit set (-1), so hasPendingBindings is true until the first executeBindings;
   * invalidateAll sets it to 1 and asks for a rebind.
   */
  private long dirtyFlags = -1L;

  public DialogViewHolder(DataBindingComponent bindingComponent, View root) {
    // Five slots: the root plus the four id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private DialogViewHolder(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.placeholder = (View) bindings[1];
    this.contentView = (FrameLayout) bindings[2];
    this.adContainer = (FrameLayout) bindings[3];
    this.closeButton = (TextView) bindings[4];
    this.rootLayout = (FrameLayout) bindings[0];
    // Clears the root's layout tag once it is mapped; setRootTag then marks the root as belonging
    // to this binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public static DialogViewHolder inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.dialog_ad, root, attachToRoot);
  }

  public static DialogViewHolder inflate(LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.dialog_ad, null, false);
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
