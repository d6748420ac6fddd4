/*
 * Binds one hot-word row. The inflated item_search views are mapped into itemLayout and itemText.
 * setItem stores a SearchItem and marks the binding dirty, and the data-binding runtime later
 * calls executeBindings, which copies the item's text into the TextView. One mDirty flag, guarded
 * by the binding's own lock, is shared by setItem, invalidateAll, hasPendingBindings and
 * executeBindings.
 */
package app.search.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.search.ui.SearchItem;
import net.gandroidkuj.ujbctseasy.R;

/** Binding of layout item_search (a hot word's row: its text), as the data-binding generator writes it; inflate builds it directly (no binder mapper entry). */
public class ItemSearchBinding extends ViewDataBinding {
  /**
   * Maps each view id to its slot in the array mapBindings returns; slot 0 is the root, hence an
   * array of 3.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.item_layout, 1);
    sViewsWithIds.put(R.id.item_text, 2);
  }

  public final LinearLayout itemLayout;
  public final TextView itemText;
  private SearchItem mItem;
  private boolean mDirty;

  public ItemSearchBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private ItemSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    ((View) bindings[0]).setTag(null);
    this.itemLayout = (LinearLayout) bindings[1];
    this.itemText = (TextView) bindings[2];
    setRootTag(root);
    // Starts dirty so the first rebind runs executeBindings; with no item yet it returns early and
    // the text stays as inflated.
    invalidateAll();
  }

  public static ItemSearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // The row is inflated unattached so the binding exists before it joins root; attachToRoot then
    // adds it by hand.
    View view = inflater.inflate(R.layout.item_search, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return new ItemSearchBinding(null, view);
  }

  public void setItem(SearchItem item) {
    mItem = item;
    synchronized (this) {
      mDirty = true;
    }
    // requestRebind schedules executeBindings instead of running it at once, so several setItem
    // calls before the next frame bind only the last item.
    requestRebind();
  }

  public SearchItem getItem() {
    return mItem;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirty = true;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirty;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variable ids are handled; an item only comes in through setItem.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /** The row shows the item's text. */
  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirty = false;
    }
    SearchItem item = mItem;
    // A null item clears the flag but keeps the old text, so a reused row still shows the last
    // word it had.
    if (item == null) return;
    itemText.setText(item.text);
  }
}
