/*
 * Maps the tab page layout's six views into slots by a static id table and exposes five of them as
 * final fields; the root frame is only untagged. Being variable-free, its only state is a dirty
 * flag that invalidateAll sets and executeBindings clears.
 */
package app.lifecycle4.tab;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import net.gandroidkuj.ujbctseasy.R;

/** Binding of layout tab_container (a config-driven tab's page: its content, the loading panel with progress and message), as the data-binding generator writes it; inflate builds it directly (no binder mapper entry). */
public class TabContainerBinding extends ViewDataBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot numbers match the bindings indexes read in the constructor; slot 0 is left for the
    // root.
    sViewsWithIds.put(R.id.content_view, 1);
    sViewsWithIds.put(R.id.fragment_container, 2);
    sViewsWithIds.put(R.id.loading_view, 3);
    sViewsWithIds.put(R.id.progress_view, 4);
    sViewsWithIds.put(R.id.message_view, 5);
  }

  public final FrameLayout contentView;
  public final FrameLayout fragmentContainer;
  public final LinearLayout loadingView;
  public final ProgressBar progressView;
  public final TextView messageView;
  private long dirtyFlags = -1L;

  public TabContainerBinding(DataBindingComponent bindingComponent, View root) {
    // Six slots: the root plus the five ids above, and no includes.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private TabContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    ((FrameLayout) bindings[0]).setTag(null);
    this.contentView = (FrameLayout) bindings[1];
    this.fragmentContainer = (FrameLayout) bindings[2];
    this.loadingView = (LinearLayout) bindings[3];
    this.progressView = (ProgressBar) bindings[4];
    this.messageView = (TextView) bindings[5];
    setRootTag(root);
    // Marks the binding dirty and asks for a rebind, so executeBindings runs before the next
    // frame.
    invalidateAll();
  }

  public static TabContainerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.tab_container, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    // Built with no binding component; root must be non-null when attachToRoot is true.
    return new TabContainerBinding(null, view);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Reads the flag under the same lock that invalidateAll and executeBindings write it with.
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
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
