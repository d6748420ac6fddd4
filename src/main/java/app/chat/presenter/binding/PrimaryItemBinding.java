/*
 * Gives callers the card's six id'd views as final fields, so no findViewById is needed. The
 * public constructor lets mapBindings walk the tree once and fill slots by sViewsWithIds, and the
 * private one casts each slot. With no layout variables, the dirty flag only records whether a
 * scheduled rebind has run.
 */
package app.chat.presenter.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import net.gandroidkuj.ujbctseasy.R;

/** Binding of layout chat_primary_item (an ad card of the message feed: title, description, container of the ad view, picture, button, close), as the data-binding generator writes it; inflate builds it directly (no binder mapper entry). */
public class PrimaryItemBinding extends ViewDataBinding {
  /**
   * Maps each view id to its slot in the bindings array; slot 0 stays for the root.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.titleView, 1);
    sViewsWithIds.put(R.id.descriptionView, 2);
    sViewsWithIds.put(R.id.container, 3);
    sViewsWithIds.put(R.id.imageView, 4);
    sViewsWithIds.put(R.id.buttonView, 5);
    sViewsWithIds.put(R.id.closeView, 6);
  }

  public final TextView titleView;
  public final TextView descriptionView;
  public final FrameLayout container;
  public final ImageView imageView;
  public final TextView buttonView;
  public final ImageView closeView;
  private final LinearLayout rootLayout;
  private long dirtyFlags = -1L;

  public PrimaryItemBinding(DataBindingComponent bindingComponent, View root) {
    // 7 sizes the array as the root plus six mapped views; a slot in sViewsWithIds at 7 or above
    // would not fit.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private PrimaryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.titleView = (TextView) bindings[1];
    this.descriptionView = (TextView) bindings[2];
    this.container = (FrameLayout) bindings[3];
    this.imageView = (ImageView) bindings[4];
    this.buttonView = (TextView) bindings[5];
    this.closeView = (ImageView) bindings[6];
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the root's tag once mapping is done; setRootTag then links this binding to the root
    // view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public static PrimaryItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Inflating under root keeps its layout params; attaching is done by hand, and true with a
    // null root fails at addView.
    View view = inflater.inflate(R.layout.chat_primary_item, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new PrimaryItemBinding(null, view);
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
      // Marks one pending bit and asks for a rebind; executeBindings only clears the flag back to
      // 0.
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
