/*
 * Resolves the page's two frame containers and its close icon once, at construction, into final
 * fields. mapBindings reads the tree into four slots, root first, and the private constructor
 * casts each; the root's tag is then cleared and this binding stored on the root view. Nothing is
 * bound from data, so executeBindings just clears the flag.
 */
package app.chat.presenter.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import net.gandroidkuj.ujbctseasy.R;

/** Binding of layout ad_fragment (the ad page: a top and a bottom ad and a close icon), as the data-binding generator writes it; inflate builds it directly (the layout is not in the binder mapper). */
public class AdFragmentBinding extends ViewDataBinding {
  /**
   * Views with ids missing from this table stay out of the array and get no field.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.fl_top, 1);
    sViewsWithIds.put(R.id.fl_bottom, 2);
    sViewsWithIds.put(R.id.iv_close, 3);
  }

  public final FrameLayout flTop;
  public final FrameLayout flBottom;
  public final ImageView ivClose;
  private final FrameLayout rootLayout;
  /**
   * -1 makes a new binding pending before invalidateAll runs; only 0 means nothing is pending.
   */
  private long dirtyFlags = -1L;

  public AdFragmentBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private AdFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.flTop = (FrameLayout) bindings[1];
    this.flBottom = (FrameLayout) bindings[2];
    this.ivClose = (ImageView) bindings[3];
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public static AdFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // A null root is allowed only when attachToRoot is false; the view then gets no parent layout
    // params.
    View view = inflater.inflate(R.layout.ad_fragment, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new AdFragmentBinding(null, view);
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
    // The lock keeps this write and the read in hasPendingBindings consistent across threads.
    synchronized (this) {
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
