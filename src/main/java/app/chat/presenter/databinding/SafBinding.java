/*
 * Gives the page's four id'd views as final fields, found once at construction. mapBindings fills
 * five slots with the FrameLayout root first; the private constructor casts each, clears the
 * root's tag and stores this binding on the root. No data is bound, so a rebind only clears the
 * pending flag.
 */
package app.chat.presenter.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import net.gandroidkuj.ujbctseasy.R;

/** Binding of layout saf (the help page: close icon, info text, link button and the container of its content page), as the data-binding generator writes it; inflate builds it directly. */
public class SafBinding extends ViewDataBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.close_button, 1);
    sViewsWithIds.put(R.id.info_view, 2);
    sViewsWithIds.put(R.id.link_button, 3);
    sViewsWithIds.put(R.id.container, 4);
  }

  public final ImageView closeButton;
  public final TextView infoView;
  public final TextView linkButton;
  public final FrameLayout container;
  private final FrameLayout rootLayout;
  private long dirtyFlags = -1L;

  public SafBinding(DataBindingComponent bindingComponent, View root) {
    // 5 is the root plus the four ids mapped here.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private SafBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.closeButton = (ImageView) bindings[1];
    this.infoView = (TextView) bindings[2];
    // linkButton is cast to TextView, so the layout's view under link_button must be a TextView or
    // a subclass.
    this.linkButton = (TextView) bindings[3];
    this.container = (FrameLayout) bindings[4];
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public static SafBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // attachToRoot false at inflate keeps root's layout params without attaching; the later
    // addView does the attaching when asked.
    View view = inflater.inflate(R.layout.saf, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new SafBinding(null, view);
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
      // Leaves the flag at 0 so hasPendingBindings reports false until the next invalidateAll.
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
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
