/*
 * Binding for layout fragment_search that exposes the search input, the search button and the
 * hot-word list. It has no variables, so invalidateAll, executeBindings and the pending check do
 * nothing.
 */
package app.search.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import net.gandroidkuj.ujbctseasy.R;

/** Binding of layout fragment_search (the search page's input, its search action and the hot words), as the data-binding generator writes it; inflate builds it directly (no binder mapper entry). */
public class FragmentSearchBinding extends ViewDataBinding {
  /**
   * Slot 0 is the root and slots 1 to 3 hold the three views, which gives the array size 4.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.search_input, 1);
    sViewsWithIds.put(R.id.search_button, 2);
    sViewsWithIds.put(R.id.hot_list, 3);
  }

  public final EditText searchInput;
  public final Button searchButton;
  public final RecyclerView hotList;

  public FragmentSearchBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private FragmentSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    ((View) bindings[0]).setTag(null);
    this.searchInput = (EditText) bindings[1];
    this.searchButton = (Button) bindings[2];
    this.hotList = (RecyclerView) bindings[3];
    // The constructor never calls invalidateAll, which is empty anyway, so no rebind is requested
    // when the binding is created.
    setRootTag(root);
  }

  public static FragmentSearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // The view is inflated without attaching, so the binding wraps the layout's own root, and it
    // is added by hand when attachToRoot is true. In that case root must be non-null.
    View view = inflater.inflate(R.layout.fragment_search, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new FragmentSearchBinding(null, view);
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
